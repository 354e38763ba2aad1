/*
 * Holds the views of a layout built around a CollectionView, a content FrameLayout, a nested
 * AdViewBinding and a continue TextView, and passes zero and null to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import vn.fenvomex.battery5.presenter.widget.collection.CollectionView;

import nativead.AdViewBinding;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCollectionBinding extends ViewDataBinding {
    public final CollectionView collectionView;
    public final FrameLayout contentLayout;
    public final AdViewBinding innerBinding;
    public final TextView continueTxt;

    /**
     * The TextView comes first in the parameter list but is stored in continueTxt;
     * NativeCollectionBinding passes its continueTxt view here.
     */
    public BaseCollectionBinding(View view, TextView textView, CollectionView collectionView, FrameLayout contentLayout, AdViewBinding innerBinding) {
        super(view, 0, null);
        this.continueTxt = textView;
        this.collectionView = collectionView;
        this.contentLayout = contentLayout;
        this.innerBinding = innerBinding;
    }
}
