package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import nativead.AdViewBinding;
import androidx.databinding.ViewDataBinding;
import app.functions.IncludedRowBinding;

/**
 * Holds a container, an optional native ad binding and three included rows. Each of the four
 * bindings is null when its include is absent from the layout.
 */
public abstract class TripleIncludedBaseBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final AdViewBinding nativeAd;
    public final IncludedRowBinding includedFirst;
    public final IncludedRowBinding includedSecond;
    public final IncludedRowBinding includedThird;

    /**
     * Passes a local field count of 0 and no tag.
     */
    public TripleIncludedBaseBinding(View rootView, FrameLayout container, AdViewBinding nativeAd,
                                     IncludedRowBinding includedFirst, IncludedRowBinding includedSecond,
                                     IncludedRowBinding includedThird) {
        super(rootView, 0, null);
        this.container = container;
        this.nativeAd = nativeAd;
        this.includedFirst = includedFirst;
        this.includedSecond = includedSecond;
        this.includedThird = includedThird;
    }
}
