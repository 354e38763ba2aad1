package app.binding;

import android.view.View;

import databinding.ViewBinding;

/**
 * Passes the root view, local field count and tag straight to ViewBinding.
 */
public abstract class SingleViewBinding extends ViewBinding {

    public SingleViewBinding(View rootView, int localFieldCount, Object tag) {
        super(rootView, localFieldCount, tag);
    }
}
