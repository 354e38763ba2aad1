/*
 * Holds the closing-method bottom sheet's views for its callers: the constructor takes each view
 * already found, and getRoot hands back the ConstraintLayout root the sheet shows.
 */
package layouts;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of select_closing_method_bottom_sheet: the apply button and the two tap options. */
public final class SelectClosingMethodBottomSheetBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final TextView applyBtn;
    public final ConstraintLayout option1;
    public final ConstraintLayout option2;

    public SelectClosingMethodBottomSheetBinding(ConstraintLayout rootView, TextView applyBtn, ConstraintLayout option1, ConstraintLayout option2) {
        this.rootView = rootView;
        this.applyBtn = applyBtn;
        this.option1 = option1;
        this.option2 = option2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
