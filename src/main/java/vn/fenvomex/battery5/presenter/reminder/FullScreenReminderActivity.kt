/*
 * Inflates the reminder layout by hand, checks that every required child view exists, and wraps
 * them in a binding that lives until onDestroy. onCreate sets ReminderScheduler.isShowing to true.
 * It then chooses the icon, description and button text from the ReminderType stored as the lock
 * type, and finally calls ReminderScheduler.schedule and LockScreenCompat.prepareActivity. Each
 * onResume posts a delayed ClockTickRunnable, attaches the four click listeners and hides the
 * system bars. onDestroy drops the binding, resets isShowing and undoes the show-when-locked and
 * turn-screen-on behaviour. openMainAndFinish closes this screen and starts MainActivity in a
 * fresh task.
 */
package vn.fenvomex.battery5.presenter.reminder

import app.ui.base.BaseActivity
import androidx.databinding.ViewDataBinding
import app.ui.base.FullscreenUiListener
import app.core.AppPreferences
import databinding.ActivityFullScreenReminderBinding
import display.CutoutCompat
import insets.InsetsCompat
import lockscreen.LockScreenCompat
import app.reminder.ReminderType
import reminderui.ReminderClickListener
import reminderui.ClockTickRunnable
import app.util.AppUtils
import views.ViewBinder
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import java.util.Calendar
import vn.fenvomex.battery5.presenter.main.MainActivity

class FullScreenReminderActivity : BaseActivity<ViewDataBinding>() {
    /**
     * Set at the end of onCreate and nulled in onDestroy. onCreate dereferences it with !!, while
     * onResume guards it with ?.let, so a resume after onDestroy attaches no listeners.
     */
    var reminderBinding: ActivityFullScreenReminderBinding? = null
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val view = getLayoutInflater().inflate(R.layout.activity_full_screen_reminder, null, false)

        // Every required child must be present, otherwise fail with the missing resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // A missing id gives null, which passes through the nullable cast and reaches missingView,
        // so onCreate throws with the resource name. A view of the wrong class would instead fail
        // the cast with ClassCastException.
        val btnOpenApp = ViewBinder.findChildViewById(R.id.btnOpenApp, view) as TextView?
            ?: missingView(R.id.btnOpenApp)
        val constNotifyLockHalfRoot = ViewBinder.findChildViewById(R.id.constNotifyLockHalfRoot, view) as FrameLayout?
            ?: missingView(R.id.constNotifyLockHalfRoot)
        val cvContent = ViewBinder.findChildViewById(R.id.cvContent, view) as CardView?
            ?: missingView(R.id.cvContent)
        val ivNotifyClose = ViewBinder.findChildViewById(R.id.ivNotifyClose, view) as ImageView?
            ?: missingView(R.id.ivNotifyClose)
        val ivTitle = ViewBinder.findChildViewById(R.id.ivTitle, view) as AppCompatImageView?
            ?: missingView(R.id.ivTitle)
        val tvDay = ViewBinder.findChildViewById(R.id.tv_day, view) as TextView?
            ?: missingView(R.id.tv_day)
        // tvNameApp and tvTimeRemaining are only checked for presence; neither is passed to the
        // binding constructor.
        if (ViewBinder.findChildViewById(R.id.tvNameApp, view) as TextView? == null) {
            missingView(R.id.tvNameApp)
        }
        val tvTime = ViewBinder.findChildViewById(R.id.tv_time, view) as TextView?
            ?: missingView(R.id.tv_time)
        if (ViewBinder.findChildViewById(R.id.tvTimeRemaining, view) as TextView? == null) {
            missingView(R.id.tvTimeRemaining)
        }
        val tvTitle = ViewBinder.findChildViewById(R.id.tvTitle, view) as TextView?
            ?: missingView(R.id.tvTitle)

        // Assumes the layout root is a LinearLayout; any other root type throws here.
        val root = view as LinearLayout
        this.reminderBinding = ActivityFullScreenReminderBinding(
            root, btnOpenApp, constNotifyLockHalfRoot, cvContent, ivNotifyClose, ivTitle, tvDay, tvTime, tvTitle
        )
        setContentView(root)
        // Stays true until onDestroy resets it.
        ReminderScheduler.isShowing = true
        val spManager = AppUtils.getSpManager()
        val lockType: Int = spManager.isScreenLockType

        // Look up the reminder type stored for the lock screen
        var reminderType: ReminderType? = null
        // A linear search where the first entry with a matching id wins. If no entry matches, the
        // fallback on the next line applies.
        for (type in ReminderType.entries) {
            if (type.id == lockType) {
                reminderType = type
                break
            }
        }
        val shownType = reminderType ?: ReminderType.LOCK_FIRST_TYPE
        // Branches on position in the enum rather than on the constant, so reordering ReminderType
        // changes which resources are shown. For example, a match at ordinal 2 gets ic_widget_3,
        // des_3 and cta_3. An ordinal of 5 or more keeps the layout's own defaults.
        val ordinal: Int = shownType.ordinal
        if (ordinal == 0) {
            this.reminderBinding!!.ivTitle.setImageResource(R.drawable.ic_widget_1)
            this.reminderBinding!!.tvTitle.setText(getString(R.string.des_1))
            this.reminderBinding!!.btnOpenApp.setText(getString(R.string.cta_1))
        } else if (ordinal == 1) {
            this.reminderBinding!!.ivTitle.setImageResource(R.drawable.ic_widget_2)
            this.reminderBinding!!.tvTitle.setText(getString(R.string.des_2))
            this.reminderBinding!!.btnOpenApp.setText(getString(R.string.cta_2))
        } else if (ordinal == 2) {
            this.reminderBinding!!.ivTitle.setImageResource(R.drawable.ic_widget_3)
            this.reminderBinding!!.tvTitle.setText(getString(R.string.des_3))
            this.reminderBinding!!.btnOpenApp.setText(getString(R.string.cta_3))
        } else if (ordinal == 3) {
            this.reminderBinding!!.ivTitle.setImageResource(R.drawable.ic_widget_4)
            this.reminderBinding!!.tvTitle.setText(getString(R.string.des_4))
            this.reminderBinding!!.btnOpenApp.setText(getString(R.string.cta_4))
        } else if (ordinal == 4) {
            this.reminderBinding!!.ivTitle.setImageResource(R.drawable.ic_widget_5)
            this.reminderBinding!!.tvTitle.setText(getString(R.string.des_5))
            this.reminderBinding!!.btnOpenApp.setText(getString(R.string.cta_5))
        }
        ReminderScheduler.schedule(this)
        LockScreenCompat.prepareActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        this.reminderBinding = null
        ReminderScheduler.isShowing = false
        // On API 27 and above the LockScreenCompat helpers are used; older versions clear the two
        // window flags directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            LockScreenCompat.clearShowWhenLocked(this)
            LockScreenCompat.clearTurnScreenOn(this)
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
    }

    override fun onResume() {
        super.onResume()

        // Cập nhật thời gian và ngày
        val calendar = Calendar.getInstance()
        // The Calendar is captured at resume time, and the runnable runs on the main looper one
        // second later. Each resume posts another one.
        Handler(Looper.getMainLooper()).postDelayed(ClockTickRunnable(calendar, 0, this), 1000L)

        reminderBinding?.let {
            // Xử lý các sự kiện click
            it.ivNotifyClose.setOnClickListener(ReminderClickListener(this, 0))
            it.cvContent.setOnClickListener(ReminderClickListener(this, 1))
            it.btnOpenApp.setOnClickListener(ReminderClickListener(this, 2))
            it.root.setOnClickListener(ReminderClickListener(this, 3))

            // Cấu hình cờ window
            this.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            this.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // Colour 0 is fully transparent, which lets content draw behind the status bar
            // together with the two flags above.
            this.window?.setStatusBarColor(0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Cutout configuration is applied only on API 28 and above.
                CutoutCompat.setCutoutMode(this.window.getAttributes())
            }

            // Cấu hình fullscreen (WindowInsetsController vs legacy system UI)
            val win: Window = this.window
            // API 30 and above hide both bars through the insets controller, whose null case is
            // skipped by ?.apply. Older versions fall back to the combined legacy system UI flags
            // below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                win.setDecorFitsSystemWindows(false)
                win.insetsController?.apply {
                    hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                    InsetsCompat.setSwipeBehavior(this)
                }
            } else {
                win.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                // The listener is given the activity and the code 3.
                win.decorView.setOnSystemUiVisibilityChangeListener(FullscreenUiListener(this, 3))
            }
        }
    }


    /**
     * NEW_TASK together with CLEAR_TASK makes MainActivity the root of a new task and removes the
     * activities of the existing one. The "SOURCE" extra is stored with a null value.
     * startActivity still works after finish() because the activity is not yet destroyed.
     */
    fun openMainAndFinish() {
        val intent = Intent(
            "android.intent.action.VIEW",
            null,
            this,
            MainActivity::class.java
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("SOURCE", null as Parcelable?)
        finish()
        startActivity(intent)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
