/*
 * Builds a dialog for choosing animation settings. It inflates the layout, checks that each
 * required child view exists, wraps those views in an AnimationDialogBinding, and wires up the
 * buttons, the sound switch and two LiveData values from the shared preference manager. User
 * actions leave through the four constructor callbacks, which AnimationDialogClickListener and
 * CheckChangeListener invoke, while TextResourceCallback writes the chosen duration and closing
 * method back into the labels. binding is set only in onCreateDialog, and the listeners and
 * updateSwitchColors read it, so they rely on that call having run.
 */
package dialogs

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import com.google.android.material.switchmaterial.SwitchMaterial
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import app.util.AppUtils
import databinding.AnimationDialogBinding

/**
 * Every parameter defaults to a no-op lambda, so Kotlin also emits a no-argument constructor; an
 * instance made that way reacts to clicks only by saving the sound state and dismissing.
 */
class SetAnimationDialog(
     soundCallback: (Boolean) -> Unit = { },
     durationCallback: () -> Unit = { },
     closingMethodCallback: () -> Unit = { },
     setAnimationCallback: () -> Unit = {}
) : DialogFragment() {

    val soundCallback: (Boolean) -> Unit
    val durationCallback: () -> Unit
    val closingMethodCallback: () -> Unit
    val setAnimationCallback: () -> Unit
    lateinit var binding: AnimationDialogBinding

    init {
        this.soundCallback = soundCallback
        this.durationCallback = durationCallback
        this.closingMethodCallback = closingMethodCallback
        this.setAnimationCallback = setAnimationCallback
    }


    // Each lookup below first updates missingId, and a null result jumps out of run. The code
    // after run is reached only when a view is missing, so a complete layout always returns from
    // inside run.
    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val view: View = layoutInflater.inflate(
            R.layout.set_animation_dialog,
            null as ViewGroup?,
            false
        )
        // Id of the required view that is looked up next; reported if it is missing
        var missingId = R.id.btn_select_close_method
        run {
            val btnSelectCloseMethod =
                ViewBindings.findChildViewById<View>(view, R.id.btn_select_close_method) as LinearLayout? ?: return@run
            missingId = R.id.btn_select_duration
            val btnSelectDuration =
                ViewBindings.findChildViewById<View>(view, R.id.btn_select_duration) as LinearLayout? ?: return@run
            missingId = R.id.btn_set_animation
            val btnSetAnimation =
                ViewBindings.findChildViewById<View>(view, R.id.btn_set_animation) as TextView? ?: return@run
            missingId = R.id.close_type
            val closeType = ViewBindings.findChildViewById<View>(view, R.id.close_type) as TextView? ?: return@run
            missingId = R.id.duration
            val duration = ViewBindings.findChildViewById<View>(view, R.id.duration) as TextView? ?: return@run
            missingId = R.id.ic_closing_method
            // Views whose lookup result is not kept are only checked for presence and are not part
            // of the binding.
            ViewBindings.findChildViewById<View>(view, R.id.ic_closing_method) as ImageView? ?: return@run
            missingId = R.id.ic_play_duration
            ViewBindings.findChildViewById<View>(view, R.id.ic_play_duration) as ImageView? ?: return@run
            missingId = R.id.ic_sound
            ViewBindings.findChildViewById<View>(view, R.id.ic_sound) as ImageView? ?: return@run
            missingId = R.id.swith_sound
            val soundSwitch = ViewBindings.findChildViewById<View>(view, R.id.swith_sound) as SwitchMaterial? ?: return@run
            missingId = R.id.text_closing_method
            ViewBindings.findChildViewById<View>(view, R.id.text_closing_method) as TextView? ?: return@run
            missingId = R.id.text_play_duration
            ViewBindings.findChildViewById<View>(view, R.id.text_play_duration) as TextView? ?: return@run
            missingId = R.id.text_sound
            ViewBindings.findChildViewById<View>(view, R.id.text_sound) as TextView? ?: return@run
            binding = AnimationDialogBinding(
                view as ConstraintLayout,
                btnSelectCloseMethod,
                btnSelectDuration,
                btnSetAnimation,
                closeType,
                duration,
                soundSwitch
            )
            val dialog =
                AlertDialog.Builder(requireActivity()).setView(binding.root).create()
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog is full width and its
            // height fits its content.
            dialog.window?.setLayout(-1, -2)
            dialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
            // The saved sound state is applied before the listener is attached, so setting it here
            // does not fire soundCallback.
            binding.soundSwitch.isChecked = AppUtils.getSpManager().soundActive
            updateSwitchColors(AppUtils.getSpManager().soundActive)
            binding.soundSwitch.setOnCheckedChangeListener(CheckChangeListener(0, this))
            binding.btnSelectDuration.setOnClickListener(AnimationDialogClickListener(this, 0))
            binding.btnSelectCloseMethod.setOnClickListener(AnimationDialogClickListener(this, 1))
            binding.btnSetAnimation.setOnClickListener(AnimationDialogClickListener(this, 2))
            // Observed with the fragment as lifecycle owner: LiveData delivers the current value
            // once the fragment is active, so the labels show the stored choices, and the observer
            // is removed when the fragment is destroyed.
            AppUtils.getSpManager().durationLive.observe(
                this,
                Observer(TextResourceCallback(this, 0))
            )
            AppUtils.getSpManager().closingMethodLive.observe(
                this,
                Observer(TextResourceCallback(this, 1))
            )
            return dialog
        }
        // For example, if R.id.duration is absent, missingId still holds that id and the message
        // names its resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // Runs at creation and on each toggle through CheckChangeListener; it reads binding, so it
    // must not run before onCreateDialog.
    fun updateSwitchColors(isChecked: Boolean) {

        val mSwitch: SwitchCompat = binding.soundSwitch

        // Check the state of the switch
        if (isChecked) {
            // When the switch is ON, set a new color for the thumb and track
            mSwitch.setThumbTintList(ColorStateList.valueOf(AppUtils.getColorRes(R.color.color_33FFA9)))
            mSwitch.setTrackTintList(ColorStateList.valueOf(AppUtils.getColorRes(R.color.color_148455)))
        } else {
            // When the switch is OFF, set the off colors for the thumb and track
            mSwitch.setThumbTintList(ColorStateList.valueOf(AppUtils.getColorRes(R.color.white_600)))
            mSwitch.setTrackTintList(ColorStateList.valueOf(AppUtils.getColorRes(R.color.white)))
        }
    }


}
