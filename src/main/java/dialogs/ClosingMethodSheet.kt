/*
 * Shows a bottom sheet where the user picks a single-tap or double-tap closing method, saved as a
 * ClosingMethod stringId in BatteryApplication.preferences. onCreateView inflates the layout,
 * checks that each required child exists and builds the binding. onViewCreated then reads the
 * saved method, highlights its row and attaches three ClosingMethodOptionListener instances that
 * share one Ref.ObjectRef holding the pending choice. The two rows update that shared slot and the
 * highlight, and the apply button writes it back and dismisses. Because binding is lateinit,
 * onCreateView must run before highlightOption or onViewCreated.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import com.google.android.material.radiobutton.MaterialRadioButton
import kotlin.jvm.internal.Ref
import app.util.AppUtils
import vn.fenvomex.battery5.BatteryApplication
import vn.fenvomex.battery5.domain.model.ClosingMethod
import layouts.SelectClosingMethodBottomSheetBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ClosingMethodSheet : BottomSheetDialogFragment() {
    /**
     * Assigned only in onCreateView, after every required child is found; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SelectClosingMethodBottomSheetBinding

    /**
     * Attaches TransparentSheetListener, so each time the dialog is shown the sheet container's
     * background is cleared.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The cast throws ClassCastException if the dialog is not a BottomSheetDialog.
            setOnShowListener(TransparentSheetListener(this as BottomSheetDialog))
        }
    }

    /**
     * Resets both rows to the unselected color, then paints only the row matching id; an id that
     * is neither option_1 nor option_2 leaves both rows unselected. Example:
     * highlightOption(R.id.option_2) leaves option1 at color_00321D and sets option2 to
     * color_007946.
     */
    fun highlightOption(@IdRes id: Int) {
        binding.option1.setBackgroundColor(AppUtils.getColorRes(R.color.color_00321D))
        binding.option2.setBackgroundColor(AppUtils.getColorRes(R.color.color_00321D))

        if(id == R.id.option_1) {
            binding.option1.setBackgroundColor(AppUtils.getColorRes(R.color.color_007946))
            return
        }

        if(id == R.id.option_2) {
            binding.option2.setBackgroundColor(AppUtils.getColorRes(R.color.color_007946))
            return
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the layout root's own layout params are not resolved against
        // a container.
        val view = layoutInflater.inflate(R.layout.select_closing_method_bottom_sheet, null, false)
        // Id of the required child currently looked up, reported if it is missing
        var missingId = R.id.apply_btn
        // Each lookup is nested inside the previous success, so missingId names the first absent
        // child in this fixed order: apply_btn, option_1, option_2, radiobtn_1, radiobtn_2, title,
        // tv_1, tv_2.
        val applyBtn = ViewBindings.findChildViewById<View>(view, R.id.apply_btn) as TextView?
        if (applyBtn != null) {
            missingId = R.id.option_1
            val option1 = ViewBindings.findChildViewById<View>(view, R.id.option_1) as ConstraintLayout?
            if (option1 != null) {
                missingId = R.id.option_2
                val option2 = ViewBindings.findChildViewById<View>(view, R.id.option_2) as ConstraintLayout?
                if (option2 != null) {
                    missingId = R.id.radiobtn_1
                    // The radio buttons, title and text views are only checked for presence; the
                    // binding keeps just the root, the apply button and the two option rows.
                    if ((ViewBindings.findChildViewById<View>(view, R.id.radiobtn_1) as MaterialRadioButton?) != null) {
                        missingId = R.id.radiobtn_2
                        if ((ViewBindings.findChildViewById<View>(view, R.id.radiobtn_2) as MaterialRadioButton?) != null) {
                            missingId = R.id.title
                            if ((ViewBindings.findChildViewById<View>(view, R.id.title) as TextView?) != null) {
                                missingId = R.id.tv_1
                                if ((ViewBindings.findChildViewById<View>(view, R.id.tv_1) as TextView?) != null) {
                                    missingId = R.id.tv_2
                                    if ((ViewBindings.findChildViewById<View>(view, R.id.tv_2) as TextView?) != null) {
                                        // The cast expects the layout root to be a
                                        // ConstraintLayout; any other root type throws
                                        // ClassCastException here.
                                        binding = SelectClosingMethodBottomSheetBinding(view as ConstraintLayout, applyBtn, option1, option2)
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if option_2 is absent, missingId
        // still holds R.id.option_2, and getResourceName puts its package-qualified name into the
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped when the dialog or its window is null.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // A Ref.ObjectRef lets all three listeners share one mutable slot, so the apply button
        // saves whichever row was tapped last.
        val closingMethod = Ref.ObjectRef<ClosingMethod>()
        closingMethod.element = ClosingMethod.valuesOfName(BatteryApplication.preferences.closingMethod)


        // Only SINGLE_TAP and DOUBLE_TAP highlight a row; any other value leaves both rows in the
        // unselected color.
        when (closingMethod.element) {
            ClosingMethod.SINGLE_TAP -> {
                highlightOption(R.id.option_1)
            }

            ClosingMethod.DOUBLE_TAP -> {
                highlightOption(R.id.option_2)
            }
        }

        binding.option1.setOnClickListener(ClosingMethodOptionListener(closingMethod, this, 0))
        binding.option2.setOnClickListener(ClosingMethodOptionListener(closingMethod, this, 1))
        // Action 2 falls into the listener's else branch, which saves the choice and dismisses.
        binding.applyBtn.setOnClickListener(ClosingMethodOptionListener(closingMethod, this, 2))
    }
}
