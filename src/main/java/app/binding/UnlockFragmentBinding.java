/*
 * Gives the unlock fragment's code typed fields for its views, each set once by the constructor.
 * UnlockFragmentBindingImpl fills them from its slots in parameter order, which differs from slot
 * order.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.databinding.ViewDataBinding;

/** Views of unlock_fragment: the theme preview, its bar and the apply button. */
public abstract class UnlockFragmentBinding extends ViewDataBinding {
    public final ImageView btnBack;
    /**
     * Comes from the view with id battery_state, which is slot 9.
     */
    public final TextView tvPercent;
    public final ImageView downloadBtn;
    /**
     * Slot 1, which has no entry in the Impl's id map. The Impl clears its tag after this
     * constructor stores it.
     */
    public final FrameLayout frAds;
    public final ImageView ivZoom;
    public final ConstraintLayout navBar;
    public final ShapeableImageView preview;
    public final ImageView previewBtn;

    public UnlockFragmentBinding(View root, ImageView btnBack, TextView tvPercent, ImageView downloadBtn, FrameLayout frAds, ImageView ivZoom, ConstraintLayout navBar, ShapeableImageView preview, ImageView previewBtn) {
        super(root, 0, null);
        this.btnBack = btnBack;
        this.tvPercent = tvPercent;
        this.downloadBtn = downloadBtn;
        this.frAds = frAds;
        this.ivZoom = ivZoom;
        this.navBar = navBar;
        this.preview = preview;
        this.previewBtn = previewBtn;
    }
}
