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
  public  final TextView heading;

    /**
     * Both views are stored as passed. Subclasses decide which layout slots become collection and
     * heading.
     */
    public CollectionHomeBinding(
            @NonNull View root,
            @NonNull CollectionView collection,
            @NonNull TextView heading) {
        super(root, 0, null);
        this.collection = collection;
        this.heading = heading;
    }
}
