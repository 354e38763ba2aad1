/*
 * Gives the apply-language screen typed fields for its views, each set once by the constructor.
 * ApplyLanguageActivityBindingImpl fills several fields from ids that differ from their names, so
 * the comments below give those ids.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.databinding.ViewDataBinding;

/** Views of apply_language_activity: the chosen language's flag and name, and the Next button. */
public abstract class ApplyLanguageActivityBinding extends ViewDataBinding {
    public final FrameLayout constraintLayout4;
    public final ConstraintLayout select;
    /**
     * Comes from the view with id imgChoose.
     */
    public final TextView ivNext;
    public final ShapeableImageView ivFlag;
    /**
     * Slot 0 in the Impl, which is the layout's root ConstraintLayout.
     */
    public final ConstraintLayout rootView;
    /**
     * Comes from the view with id textView9.
     */
    public final TextView tvLanguage;
    /**
     * Comes from the view with id tvTitle.
     */
    public final TextView ivLanguageSelect;
    /**
     * Comes from the view with id txtLanguage.
     */
    public final TextView tvLanguageSelect;

    public ApplyLanguageActivityBinding(View root, FrameLayout constraintLayout4, ConstraintLayout select, TextView ivNext, ShapeableImageView ivFlag, ConstraintLayout rootView, TextView tvLanguage, TextView ivLanguageSelect, TextView tvLanguageSelect) {
        super(root, 0, null);
        this.constraintLayout4 = constraintLayout4;
        this.select = select;
        this.ivNext = ivNext;
        this.ivFlag = ivFlag;
        this.rootView = rootView;
        this.tvLanguage = tvLanguage;
        this.ivLanguageSelect = ivLanguageSelect;
        this.tvLanguageSelect = tvLanguageSelect;
    }
}
