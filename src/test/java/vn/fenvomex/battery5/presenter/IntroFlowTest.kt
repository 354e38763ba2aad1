/*
 * Walks the first-run screens one at a time under Robolectric. Each test builds an activity, acts
 * on it, reads the Intent it started, and builds the next activity from that Intent, so each step
 * sees the extras the previous screen set. A language chosen by tapping a list row is checked
 * through the saved preference or through the locale that an ApplyLanguageActivity built
 * afterwards reports. The onboarding, welcome and permission tests then check the intro-shown and
 * overlay-permission flags in BatteryApplication.preferences. Main-looper work runs only when the
 * test calls idle() or idleFor, and AdHelperHolder.instance is cleared where a test reads a
 * freshly created ad helper.
 */
package vn.fenvomex.battery5.presenter

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import inter.AdHelperHolder
import navigation.NextEvent
import onboarding.OnboardingPageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import vn.fenvomex.battery5.BatteryApplication
import vn.fenvomex.battery5.presenter.apply.ApplyLanguageActivity
import vn.fenvomex.battery5.presenter.language.LanguageActivity
import vn.fenvomex.battery5.presenter.language.LanguageDupActivity
import vn.fenvomex.battery5.presenter.language.LanguageWaitingDataActivity
import vn.fenvomex.battery5.presenter.language.language2.LanguageNewActivity
import vn.fenvomex.battery5.presenter.language.language2.LanguageNewWaitingDataActivity
import vn.fenvomex.battery5.presenter.main.MainActivity
import vn.fenvomex.battery5.presenter.onboarding.OnBoardingActivity
import vn.fenvomex.battery5.presenter.permission.PermissionActivity
import vn.fenvomex.battery5.presenter.welcome.WelcomeActivity
import vn.fenvomex.battery5.presenter.welcome.WelcomeDupActivity
import vn.fenvomex.battery5.presenter.widget.StrokeTextView
import java.time.Duration

/**
 * The first-open screens after the splash, each started as the screen before it starts it. The
 * device language (en) is listed third, so the list opens hi, fr, en, es; Chinese (Taiwan) is row 39
 * and Portuguese (Brazil) row 41.
 */
@RunWith(RobolectricTestRunner::class)
class IntroFlowTest {

    /**
     * Runs the tasks already due on the main looper without moving its clock, so posted UI work
     * finishes before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lays the list out and taps its row at [position]. */
    private fun tapRow(list: RecyclerView, position: Int) {
        // Settles pending adapter updates first, so position refers to the loaded list.
        idle()
        list.scrollToPosition(position)
        // The list gets no layout pass of its own here, so it is measured and laid out by hand at
        // 1080×1920; only after that does the scroll take effect and a holder exist for the row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The non-null assertion fails the test outright if no holder was bound at position, for
        // example when the list is shorter than that.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Takes the oldest Intent that from started, consuming it, and fails unless it targets
     * expected. Calls must therefore follow the order in which the screens were launched, and the
     * returned Intent lets the next screen be built with its extras.
     */
    private fun next(from: android.app.Activity, expected: Class<*>): Intent {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(expected.name, intent.component!!.className)
        return intent
    }

    @Test
    fun layout1WaitsPicksConfirmsAndSavesTheLanguage() {
        // Cleared so that the waiting screen creates a new ad helper, whose flow this test reads
        // afterwards.
        AdHelperHolder.instance = null
        val waiting = Robolectric.buildActivity(LanguageWaitingDataActivity::class.java,
            Intent().putExtra("IS_LANGUAGE_WAITING_DATA", true)).setup().get()
        // Moves the looper clock two seconds, so timed work queued by the waiting screen runs
        // before its started Intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(NextEvent, AdHelperHolder.instance!!.flow.value) // the new ad helper loaded (no fill)
        val picker = Robolectric.buildActivity(LanguageActivity::class.java, next(waiting, LanguageActivity::class.java)).setup().get()
        // This tap must end in the zh-TW locale checked at the end of the test.
        tapRow(picker.binding.listView, 39)
        assertEquals(View.GONE, picker.binding.tvLoadingData.visibility)
        val dup = Robolectric.buildActivity(LanguageDupActivity::class.java, next(picker, LanguageDupActivity::class.java)).setup().get()
        idle()
        dup.binding.imgChoose.performClick()
        next(dup, ApplyLanguageActivity::class.java)
        // Built with no Intent, so the locale it reports comes only from the choice that was
        // stored earlier.
        val apply = Robolectric.buildActivity(ApplyLanguageActivity::class.java).setup().get()
        assertEquals("zh-TW", apply.resources.configuration.locales[0].toLanguageTag())
    }

    @Test
    fun layout2SavesTheTappedLanguage() {
        val picker = Robolectric.buildActivity(LanguageNewWaitingDataActivity::class.java,
            Intent().putExtra("IS_LANGUAGE_WAITING_DATA", true)).setup().get()
        // Row 3 must be saved as the code es, which the last line reads back.
        tapRow(picker.binding.rvcLanguage, 3)
        assertEquals(View.GONE, picker.binding.prLoading.visibility)
        next(picker, ApplyLanguageActivity::class.java)
        assertEquals("es", BatteryApplication.preferences.getCurrentLanguage().code)
    }

    @Test
    fun savedChoiceIsShownAppliedAndSettingsReturnsToMain() {
        // With the settings extra, the picker returns to MainActivity after a choice instead of
        // continuing the intro.
        val settings = Intent().putExtra("IS_SETTING_KEY", true)
        val picker = Robolectric.buildActivity(LanguageNewActivity::class.java, settings).setup().get()
        tapRow(picker.binding.rvcLanguage, 41)
        next(picker, MainActivity::class.java)
        val apply = Robolectric.buildActivity(ApplyLanguageActivity::class.java).setup().get()
        assertEquals("pt-BR", apply.resources.configuration.locales[0].toLanguageTag())
        // The label must be the resource string for the chosen language, read through the newly
        // applied locale.
        assertEquals(apply.getString(R.string.lang_br), apply.binding.tvLanguageSelect.text.toString())
        // Three seconds on the looper clock pass the apply screen's timed step, after which it
        // starts onboarding.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        next(apply, OnBoardingActivity::class.java)
    }

    @Test
    fun onboardingContinueWalksThePagesToWelcome() {
        AdHelperHolder.instance = null
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        idle()
        assertFalse(onboarding.isFinishing) // the new ad helper's quiet load (no fill) keeps the pages
        // The loop taps Continue once per page. With three pages, for example, the first two taps
        // move to pages 1 and 2, and the third tap on the last page starts WelcomeActivity while
        // currentPage stays at pages - 1.
        val pages = onboarding.pagerAdapter.itemCount
        repeat(pages) {
            // The 400 ms wait is real time; idle() only runs queued tasks and moves no clock.
            Thread.sleep(400)
            onboarding.binding.txtContinue.performClick()
            idle()
        }
        assertEquals(pages - 1, onboarding.currentPage)
        next(onboarding, WelcomeActivity::class.java)
    }

    @Test
    fun onboardingPagesKeepTheirPlaceWhenRebuiltAndTheirSwipeLabelDrawsOnce() {
        // The controller is kept so that the activity can be recreated later.
        val controller = Robolectric.buildActivity(OnBoardingActivity::class.java).setup()
        idle()
        Thread.sleep(400)
        controller.get().binding.txtContinue.performClick()
        idle()
        // A lambda, because recreate replaces the activity and its fragment manager, so each call
        // reads the current ones. Sorting makes the comparison independent of fragment order.
        val places = { controller.get().supportFragmentManager.fragments.filterIsInstance<OnboardingPageFragment>().map { it.position }.sorted() }
        val before = places()
        // Guards the equality below: if every kept page reported position 1, a rebuild that lost
        // the positions could still compare equal.
        assertTrue(before.any { it != 1 })
        // Destroys the activity and restores its fragments from saved state, so the positions
        // match only if the restored page fragments keep the ones they had.
        controller.recreate()
        idle()
        assertEquals(before, places())

        // Drawing the outlined label asks for no new layout or draw.
        val label = controller.get().findViewById<StrokeTextView>(R.id.tvSwipe)!!
        // UNSPECIFIED specs let the label pick its own size, and it is laid out at that size so
        // that draw runs on a sized view.
        label.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        label.layout(0, 0, label.measuredWidth, label.measuredHeight)
        // Clears the invalidation left by measure and layout, so the check below sees only what
        // draw caused.
        shadowOf(label).clearWasInvalidated()
        label.draw(Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)))
        assertFalse(label.isLayoutRequested)
        assertFalse(shadowOf(label).wasInvalidated())
    }

    @Test
    fun welcomeSelectsAStyleAndContinues() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        tapRow(welcome.binding.collectionView, 2)
        val dup = Robolectric.buildActivity(WelcomeDupActivity::class.java, next(welcome, WelcomeDupActivity::class.java)).setup().get()
        idle()
        // Continue must already be enabled on the second welcome screen for the style picked on
        // the first.
        assertTrue(dup.binding.continueTxt.isEnabled)
        dup.binding.continueTxt.performClick()
        next(dup, PermissionActivity::class.java)
        // The intro-shown flag is set by the time the permission screen is started.
        assertTrue(BatteryApplication.preferences.isIntroShown())
    }

    @Test
    fun permissionRequestGrantAndBack() {
        val permission = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, permission.binding.tvRequestPermission.visibility)
        permission.binding.tvRequestPermission.performClick()
        // The overlay settings screen is opened for a result, so it is read from the
        // started-for-result queue.
        val request = shadowOf(permission).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.action)
        // The permission is granted before the result arrives, so the screen finds it held when it
        // handles the result.
        ShadowSettings.setCanDrawOverlays(true)
        // Delivers RESULT_OK as if the user had come back from the system settings page.
        shadowOf(permission).receiveResult(request.intent, android.app.Activity.RESULT_OK, null)
        assertEquals(View.VISIBLE, permission.binding.ivAccept.visibility)
        assertTrue(BatteryApplication.preferences.displayOverAppGranted)
        // With the permission held, tapping the permission layout moves on to MainActivity.
        permission.binding.permissionLayout.performClick()
        next(permission, MainActivity::class.java)
    }
}
