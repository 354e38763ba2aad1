/*
 * Gives the rating dialog's code typed fields for its views, each set once by the constructor from
 * views a subclass passes in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import vn.fenvomex.battery5.presenter.widget.CustomRatingBar;
import androidx.databinding.ViewDataBinding;

/** Views of rating_app_dialog: the star bar, the image and texts that follow it, and the rate button. */
public abstract class RateUsBindingBase extends ViewDataBinding {
    /**
     * This field and rootLayout are both ConstraintLayouts, and the constructor tells them apart
     * only by their position.
     */
    public final ConstraintLayout constRoot;
    public final ConstraintLayout rootLayout;
    public final ImageView ivStar;
    public final ImageView ivArrowUpright;
    public final TextView tvRate;
    public final CustomRatingBar ratingBar;
    public final TextView tvTitle;
    public final TextView tvNote;
    public final TextView tvContent;

    /**
     * Arguments are stored as given, with no null checks. The four TextViews and two ImageViews
     * must arrive in this order, because a swap would still compile.
     */
    public RateUsBindingBase(View root, ConstraintLayout constRoot, ConstraintLayout rootLayout, ImageView ivStar, ImageView ivArrowUpright, TextView tvRate, CustomRatingBar ratingBar, TextView tvTitle, TextView tvNote, TextView tvContent) {
        super(root, 0, null);
        this.constRoot = constRoot;
        this.rootLayout = rootLayout;
        this.ivStar = ivStar;
        this.ivArrowUpright = ivArrowUpright;
        this.tvRate = tvRate;
        this.ratingBar = ratingBar;
        this.tvTitle = tvTitle;
        this.tvNote = tvNote;
        this.tvContent = tvContent;
    }
}
