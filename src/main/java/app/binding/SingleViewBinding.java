package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Passes the root view, local field count and tag straight to ViewDataBinding.
 */
public abstract class SingleViewBinding extends ViewDataBinding {

    public SingleViewBinding(View rootView, int localFieldCount, Object tag) {
        super(rootView, localFieldCount, tag);
    }
}
