/*
 * Shows a bottom sheet for choosing one of four DurationInfo values and saving it to
 * BatteryApplication.preferences. onCreateView inflates the layout, verifies every required child
 * and builds the binding. onViewCreated loads the saved duration into the public duration field,
 * highlights the matching row and attaches five DurationOptionListener instances. Row listeners
 * (actions 0 to 3) overwrite duration and call highlightOption, while the apply listener (action
 * 4) reads duration back and persists it. Unlike the closing-method sheet, the pending choice
 * lives in this fragment's own field, and the listeners reach it through their sheet reference.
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
import app.binding.SelectDurationBottomSheetBinding
import app.util.AppUtils
import vn.fenvomex.battery5.BatteryApplication
import vn.fenvomex.battery5.domain.model.DurationInfo
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DurationSheet : BottomSheetDialogFragment() {
    /**
     * Assigned only in onCreateView, after every required child is found; highlightOption and
     * onViewCreated depend on it being set.
     */
    lateinit var binding: SelectDurationBottomSheetBinding
    /**
     * Holds the pending, unsaved choice. DURATION_5 applies only until onViewCreated replaces it
     * with the stored value; each row tap then overwrites it without saving.
     */
    var duration = DurationInfo.DURATION_5

    /**
     * The cast throws ClassCastException if the dialog is not a BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Every show of the dialog runs TransparentSheetListener, which clears the sheet
        // container's background.
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(TransparentSheetListener(this as BottomSheetDialog))
        }
    }

    /**
     * Paints all four rows unselected first, so at most one row ends up highlighted, and none for
     * an unknown id. For example, option_3 leaves rows 1, 2 and 4 at color_00321D and sets row 3
     * to color_007946.
     */
    fun highlightOption(@IdRes id: Int) {
        binding.option1.setBackgroundColor(AppUtils.getColorRes(R.color.color_00321D))
        binding.option2.setBackgroundColor(AppUtils.getColorRes(R.color.color_00321D))
        binding.option3.setBackgroundColor(AppUtils.getColorRes(R.color.color_00321D))
        binding.option4.setBackgroundColor(AppUtils.getColorRes(R.color.color_00321D))

        if(id == R.id.option_1) {
            binding.option1.setBackgroundColor(AppUtils.getColorRes(R.color.color_007946))
            return
        }

        if(id == R.id.option_2) {
            binding.option2.setBackgroundColor(AppUtils.getColorRes(R.color.color_007946))
            return
        }

        if(id == R.id.option_3) {
            binding.option3.setBackgroundColor(AppUtils.getColorRes(R.color.color_007946))
            return
        }

        if(id == R.id.option_4) {
            binding.option4.setBackgroundColor(AppUtils.getColorRes(R.color.color_007946))
            return
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the layout root's layout params are not resolved against a
        // container.
        val view = layoutInflater.inflate(R.layout.select_duration_bottom_sheet, null, false)
        // Id of the required child currently looked up, reported if it is missing
        var missingId = R.id.apply_btn
        // The nested checks fix the reporting order: apply_btn, option_1 to option_4, radiobtn_1
        // to radiobtn_4, title, then tv_1 to tv_4. missingId is advanced just before each lookup.
        val applyBtn = ViewBindings.findChildViewById<View>(view, R.id.apply_btn) as TextView?
        if (applyBtn != null) {
            missingId = R.id.option_1
            val option1 = ViewBindings.findChildViewById<View>(view, R.id.option_1) as ConstraintLayout?
            if (option1 != null) {
                missingId = R.id.option_2
                val option2 = ViewBindings.findChildViewById<View>(view, R.id.option_2) as ConstraintLayout?
                if (option2 != null) {
                    missingId = R.id.option_3
                    val option3 = ViewBindings.findChildViewById<View>(view, R.id.option_3) as ConstraintLayout?
                    if (option3 != null) {
                        missingId = R.id.option_4
                        val option4 = ViewBindings.findChildViewById<View>(view, R.id.option_4) as ConstraintLayout?
                        if (option4 != null) {
                            missingId = R.id.radiobtn_1
                            // The radio buttons, title and text views are only checked for
                            // presence and are not kept in the binding.
                            if ((ViewBindings.findChildViewById<View>(view, R.id.radiobtn_1) as MaterialRadioButton?) != null) {
                                missingId = R.id.radiobtn_2
                                if ((ViewBindings.findChildViewById<View>(view, R.id.radiobtn_2) as MaterialRadioButton?) != null) {
                                    missingId = R.id.radiobtn_3
                                    if ((ViewBindings.findChildViewById<View>(view, R.id.radiobtn_3) as MaterialRadioButton?) != null) {
                                        missingId = R.id.radiobtn_4
                                        if ((ViewBindings.findChildViewById<View>(view, R.id.radiobtn_4) as MaterialRadioButton?) != null) {
                                            missingId = R.id.title
                                            if ((ViewBindings.findChildViewById<View>(view, R.id.title) as TextView?) != null) {
                                                missingId = R.id.tv_1
                                                if ((ViewBindings.findChildViewById<View>(view, R.id.tv_1) as TextView?) != null) {
                                                    missingId = R.id.tv_2
                                                    if ((ViewBindings.findChildViewById<View>(view, R.id.tv_2) as TextView?) != null) {
                                                        missingId = R.id.tv_3
                                                        if ((ViewBindings.findChildViewById<View>(view, R.id.tv_3) as TextView?) != null) {
                                                            missingId = R.id.tv_4
                                                            if ((ViewBindings.findChildViewById<View>(view, R.id.tv_4) as TextView?) != null) {
                                                                // The cast expects the layout root to be a
                                                                // ConstraintLayout; any other root type throws
                                                                // ClassCastException.
                                                                val root = view as ConstraintLayout
                                                                binding = SelectDurationBottomSheetBinding(
                                                                    root, applyBtn, option1, option2, option3, option4
                                                                )
                                                                return root
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails. For example, if radiobtn_3 is missing, the earlier
        // children passed and missingId still holds R.id.radiobtn_3, whose package-qualified
        // resource name goes into the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped when the dialog or its window is null.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Looks up the stored numeric durationValue, not durationText; valuesOfName maps that
        // value back to a DurationInfo.
        duration = DurationInfo.valuesOfName(BatteryApplication.preferences.durationValue)

        // Each of the four values highlights its own row; this relies on binding having been set
        // in onCreateView.
        when (duration) {
            DurationInfo.DURATION_5 -> {
                highlightOption(R.id.option_1)
            }

            DurationInfo.DURATION_10 -> {
                highlightOption(R.id.option_2)
            }

            DurationInfo.DURATION_30 -> {
                highlightOption(R.id.option_3)
            }

            DurationInfo.DURATION_ALWAYS -> {
                highlightOption(R.id.option_4)
            }
        }

        // Actions 0 to 3 map to rows 1 to 4 in order; action 4 reaches the listener's else branch,
        // which saves and dismisses.
        binding.option1.setOnClickListener(DurationOptionListener(this, 0))
        binding.option2.setOnClickListener(DurationOptionListener(this, 1))
        binding.option3.setOnClickListener(DurationOptionListener(this, 2))
        binding.option4.setOnClickListener(DurationOptionListener(this, 3))
        binding.applyBtn.setOnClickListener(DurationOptionListener(this, 4))
    }
}
