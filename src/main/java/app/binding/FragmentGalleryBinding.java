/*
 * Gives the gallery fragment's code typed fields for its views, each set once by the constructor
 * from views a subclass has already found. Nothing is looked up or checked here, and the arguments
 * are stored as given. A subclass must therefore follow the parameter order, because two views of
 * the same type, such as sortBtn and tvCancel, would still compile if swapped but would bind the
 * wrong views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import nativead.AdViewBinding;
import vn.fenvomex.battery5.presenter.widget.collection.CollectionView;
import androidx.databinding.ViewDataBinding;

/** Views of gallery_fragment: the saved themes list and its select and delete controls. */
public abstract class FragmentGalleryBinding extends ViewDataBinding {
    public final CollectionView collectionView;
    public final MaterialButton deleteBtn;
    public final FrameLayout layout;
    /**
     * A nested binding for an included ad layout, not a View.
     */
    public final AdViewBinding bannerAdHolder;
    public final ImageView ivSelected;
    public final RelativeLayout listBtn1;
    public final LinearLayout llSelected;
    public final TextView sortBtn;
    public final TextView tvCancel;

    public FragmentGalleryBinding(View root, CollectionView collectionView, MaterialButton deleteBtn, FrameLayout layout, AdViewBinding bannerAdHolder, ImageView ivSelected, RelativeLayout listBtn1, LinearLayout llSelected, TextView sortBtn, TextView tvCancel) {
        super(root, 0, null);
        this.collectionView = collectionView;
        this.deleteBtn = deleteBtn;
        this.layout = layout;
        this.bannerAdHolder = bannerAdHolder;
        this.ivSelected = ivSelected;
        this.listBtn1 = listBtn1;
        this.llSelected = llSelected;
        this.sortBtn = sortBtn;
        this.tvCancel = tvCancel;
    }
}
