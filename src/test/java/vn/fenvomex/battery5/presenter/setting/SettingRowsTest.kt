/*
 * Robolectric tests for the settings and help screens inside the main activity. open() builds
 * MainActivity, navigates its nav controller to a destination and returns the fragment now shown,
 * through current(). tap() clicks a row and returns the intent that click started, if any. Each
 * test checks what a row leads to: a language picker flow, a bottom sheet, a dialog, a share
 * chooser, an external page, system settings, or the help screen. It also checks how the help
 * switches follow permission results. The main looper is idled after setup, navigation and clicks
 * so that queued work has run before each check.
 */
package vn.fenvomex.battery5.presenter.setting

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import dialogs.DurationSheet
import dialogs.RatingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import vn.fenvomex.battery5.BatteryApplication
import vn.fenvomex.battery5.presenter.language.LanguageActivity
import vn.fenvomex.battery5.presenter.language.LanguageDupActivity
import vn.fenvomex.battery5.presenter.main.MainActivity

/** Each Settings row does its job; Help shows and asks for the overlay and battery permissions. */
@RunWith(RobolectricTestRunner::class)
class SettingRowsTest {
    /**
     * The Robolectric application. Its shadow grants permissions, and its package name is checked
     * in the share text and used for the battery-optimization state.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Set by open(). current() and tap() read it, so each test must call open() first.
     */
    private lateinit var activity: MainActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(destination: Int): Fragment {
        // Granted before the activity is built, so MainActivity starts with notification
        // permission already held.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.navController.navigate(destination)
        idle()
        return current()
    }

    private fun current(): Fragment {
        // The cast throws if the fragment at this id is not a NavHostFragment.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        // The primary navigation fragment is the one for the current destination. The assertion
        // fails the test if there is none.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** Taps the row and gives the screen it started. */
    private fun tap(settings: Fragment, row: Int): Intent? {
        // nextStartedActivity removes the intent it returns, so this loop empties the queue.
        // Without it, the value returned below could come from an earlier click.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        settings.requireView().findViewById<View>(row)!!.performClick()
        idle()
        // Null when the click started no activity, as the duration and help rows expect.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun languageRowPicksALanguageAndReturnsToMain() {
        val toPicker = tap(open(R.id.settingFragment), R.id.ivLanguage)!!
        assertEquals(LanguageActivity::class.java.name, toPicker.component!!.className)
        // Snapshot taken before pressing back, to prove that leaving the picker this way keeps the
        // language.
        val saved = BatteryApplication.preferences.getCurrentLanguage()
        Robolectric.buildActivity(LanguageActivity::class.java, toPicker).setup().get().binding.imgBack.performClick()
        assertEquals(saved, BatteryApplication.preferences.getCurrentLanguage())
        val picker = Robolectric.buildActivity(LanguageActivity::class.java, toPicker).setup().get()
        idle()
        val list = picker.binding.listView
        // A RecyclerView has no view holders until it is measured and laid out. Without this step,
        // position 1 below would have no holder and the assertion would fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Clicks the second row. The final assertion expects the language saved from it to have
        // code fr.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The picker's click started LanguageDupActivity, which is built from that same intent.
        val dup = Robolectric.buildActivity(LanguageDupActivity::class.java, shadowOf(picker).nextStartedActivity).setup().get()
        idle()
        dup.binding.imgChoose.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(dup).nextStartedActivity.component!!.className)
        assertEquals("fr", BatteryApplication.preferences.getCurrentLanguage().code)
    }

    @Test
    fun rowsOpenTheSheetHelpRatingShareAndPages() {
        val settings = open(R.id.settingFragment)
        // The duration row opens a bottom sheet rather than an activity, so no intent is started.
        assertEquals(null, tap(settings, R.id.ivDuration))
        val sheet = settings.childFragmentManager.findFragmentByTag("duration bottom sheet") as DurationSheet
        // Choosing option3 and applying it should write "30 seconds" into the row's content text.
        sheet.binding.option3.performClick()
        sheet.binding.applyBtn.performClick()
        idle()
        val durationRow = settings.requireView().findViewById<View>(R.id.ivDuration)!!
        assertEquals("30 seconds", durationRow.findViewById<TextView>(R.id.content)!!.text.toString())

        tap(settings, R.id.rate_app)
        assertTrue(settings.childFragmentManager.findFragmentByTag("rating") is RatingDialog)

        val share = tap(settings, R.id.share_app)!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser carries the real share intent as EXTRA_INTENT, and its text holds the
        // message.
        val text = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text must end with "details?id=" followed by this package name.
        assertTrue(text.endsWith("details?id=" + context.packageName))
        // Each link row starts an intent whose data is the page address.
        assertEquals("https://example.com/privacy-policy", tap(settings, R.id.privacy_policy)?.dataString)
        assertEquals("https://example.com/terms-of-service", tap(settings, R.id.ternOfService)?.dataString)
        assertEquals(Settings.ACTION_DEVICE_INFO_SETTINGS, tap(settings, R.id.ivYourDevice)?.action)

        // Help navigates inside the activity, so the check reads the nav controller's destination
        // instead of a started intent.
        tap(settings, R.id.ivHelp)
        assertEquals(R.id.helpFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun helpShowsAndRequestsTheOverlayAndBatteryPermissions() {
        val help = open(R.id.helpFragment).requireView()
        val overlay = help.findViewById<ImageView>(R.id.swOverlayPermission)!!
        val battery = help.findViewById<ImageView>(R.id.swBatteryOptimization)!!
        // createdFromResId tells which drawable resource each switch image was made from. Both
        // switches start off.
        assertEquals(R.drawable.ic_switch_off, shadowOf(overlay.drawable).createdFromResId)
        assertEquals(R.drawable.ic_switch_off, shadowOf(battery.drawable).createdFromResId)

        help.findViewById<View>(R.id.rltOverlayPermissionSwitch)!!.performClick()
        // The request is kept so the result can be returned for this exact intent below.
        val overlayRequest = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlayRequest.action)
        help.findViewById<View>(R.id.rltBatteryOptimization)!!.performClick()
        val batteryRequest = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, batteryRequest.action)

        // The system is made to report both permissions as granted before the results arrive. The
        // final checks expect both switches on afterwards.
        ShadowSettings.setCanDrawOverlays(true)
        val power = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        shadowOf(power).setIgnoringBatteryOptimizations(context.packageName, true)
        // receiveResult matches the saved request and calls the activity's result handling with
        // RESULT_OK.
        shadowOf(activity).receiveResult(overlayRequest, Activity.RESULT_OK, null)
        shadowOf(activity).receiveResult(batteryRequest, Activity.RESULT_OK, null)
        idle()
        assertEquals(R.drawable.ic_switch_on, shadowOf(overlay.drawable).createdFromResId)
        assertEquals(R.drawable.ic_switch_on, shadowOf(battery.drawable).createdFromResId)
    }
}
