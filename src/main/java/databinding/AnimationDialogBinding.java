/*
 * Carries the set-animation dialog's root and six child views for the code that wires the dialog.
 * All of them are filled once through the public constructor and never change after that.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/** Binding of set_animation_dialog: the sound switch, the duration and closing-method rows, the set button. */
public final class AnimationDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout btnSelectCloseMethod;
    public final LinearLayout btnSelectDuration;
    public final TextView btnSetAnimation;
    public final TextView closeType;
    public final TextView duration;
    public final SwitchMaterial soundSwitch;

    /**
     * The constructor stores what it is given without checking it. closeType and duration are two
     * TextViews in a row, so the caller's order must match the fields'.
     */
    public AnimationDialogBinding(ConstraintLayout rootView, LinearLayout btnSelectCloseMethod,
                                  LinearLayout btnSelectDuration, TextView btnSetAnimation,
                                  TextView closeType, TextView duration, SwitchMaterial soundSwitch) {
        this.rootView = rootView;
        this.btnSelectCloseMethod = btnSelectCloseMethod;
        this.btnSelectDuration = btnSelectDuration;
        this.btnSetAnimation = btnSetAnimation;
        this.closeType = closeType;
        this.duration = duration;
        this.soundSwitch = soundSwitch;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
