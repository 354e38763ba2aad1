package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

import vn.fenvomex.battery5.presenter.widget.collection.CollectionView;

public abstract class CollectionHomeBinding extends ViewDataBinding {
  @NonNull
  public final   CollectionView collection;
 @NonNull
  public  final TextView navTitle;

    /**
     * Both views are stored as passed. Subclasses decide which layout slots become collection and
     * navTitle.
     */
    public CollectionHomeBinding(
            @NonNull View root,
            @NonNull CollectionView collection,
            @NonNull TextView navTitle) {
        super(root, 0, null);
        this.collection = collection;
        this.navTitle = navTitle;
    }
}
