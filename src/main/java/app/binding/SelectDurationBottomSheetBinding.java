/*
 * Holds the duration sheet's root, apply button and four option rows for code that builds the
 * binding itself, since unlike IncludedBatteryBinding it has no bind method and its constructor is
 * public.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of select_duration_bottom_sheet: the apply button and the four duration options. */
public final class SelectDurationBottomSheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView applyBtn;
    public final ConstraintLayout option1;
    public final ConstraintLayout option2;
    public final ConstraintLayout option3;
    public final ConstraintLayout option4;

    /**
     * The four options are told apart only by position, so option1 to option4 are whatever views
     * the caller passes in those places.
     */
    public SelectDurationBottomSheetBinding(ConstraintLayout rootView, TextView applyBtn, ConstraintLayout option1,
                         ConstraintLayout option2, ConstraintLayout option3, ConstraintLayout option4) {
        this.rootView = rootView;
        this.applyBtn = applyBtn;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
