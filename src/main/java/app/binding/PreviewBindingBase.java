/*
 * Gives the preview fragment's code typed fields for its views, each set once by the constructor
 * from views a subclass has found. Four fields are plain ImageViews and two are ConstraintLayouts,
 * so the types alone don't stop a subclass from passing them into the wrong places, and it must
 * follow the parameter order exactly.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.databinding.ViewDataBinding;

/** Views of preview_fragment: the theme preview, its bottom bar and the download button. */
public abstract class PreviewBindingBase extends ViewDataBinding {
    public final ImageView backBtn;
    public final TextView tvPercent;
    public final ConstraintLayout constRoot;
    public final ImageView downloadBtn;
    public final FrameLayout frAds;
    public final ImageView ivZoom;
    public final ConstraintLayout bottomBar;
    /**
     * A ShapeableImageView, unlike the plain ImageView in previewBtn.
     */
    public final ShapeableImageView preview;
    public final ImageView previewBtn;

    public PreviewBindingBase(View root, ImageView backBtn, TextView tvPercent, ConstraintLayout constRoot, ImageView downloadBtn, FrameLayout frAds, ImageView ivZoom, ConstraintLayout bottomBar, ShapeableImageView preview, ImageView previewBtn) {
        super(root, 0, null);
        this.backBtn = backBtn;
        this.tvPercent = tvPercent;
        this.constRoot = constRoot;
        this.downloadBtn = downloadBtn;
        this.frAds = frAds;
        this.ivZoom = ivZoom;
        this.bottomBar = bottomBar;
        this.preview = preview;
        this.previewBtn = previewBtn;
    }
}
