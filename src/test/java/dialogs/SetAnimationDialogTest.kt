/*
 * Shows the set-animation dialog and the closing-method sheet on one Robolectric activity. It
 * checks that their controls write the chosen values to the preferences and update the dialog's
 * label.
 */
package dialogs

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.util.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vn.fenvomex.battery5.domain.model.ClosingMethod

/** The set-animation dialog and its sheets save the sound and closing method chosen. */
@RunWith(RobolectricTestRunner::class)
class SetAnimationDialogTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Shows the fragment with no tag, then idles the main looper so its view and binding exist
     * before the test uses them.
     */
    private fun <F : DialogFragment> show(fragment: F): F {
        fragment.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun dialogAndSheetsSaveTheChoices() {
        val preferences = AppUtils.getSpManager()
        var applied = false
        // The callback only sets a flag, so the test can tell that the apply button reached it.
        val dialog = show(SetAnimationDialog(setAnimationCallback = { applied = true }))

        val closing = show(ClosingMethodSheet())
        closing.binding.option2.performClick()
        closing.binding.applyBtn.performClick()
        // Idling runs the work queued by apply before the preference and the dialog label are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ClosingMethod.DOUBLE_TAP.stringId, preferences.closingMethod)
        assertEquals("Double tap", dialog.binding.closeType.text.toString())

        // The switch is turned off before the button is clicked, so the saved false for
        // soundActive comes from this click.
        dialog.binding.soundSwitch.isChecked = false
        dialog.binding.btnSetAnimation.performClick()
        assertFalse(preferences.soundActive)
        assertTrue(applied)
    }
}
