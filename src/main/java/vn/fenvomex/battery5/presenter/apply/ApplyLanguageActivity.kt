/*
 * Shows the currently saved language on a screen themed from remote config, loads an interstitial
 * ad helper kept in AdHelperHolder.instance, and moves on through DeeplinkUtils when Next is
 * tapped or a countdown ends. onPostSetup does all the setup. It starts a CountDownTask on the
 * activity's CountDownController only when the holder is marked stopped, then sets the same next
 * action as the holder's onFinished callback. onDestroy cancels the task and puts the holder back
 * to remainingTime 3000 and stopped, so a later setup starts a full countdown again.
 */
package vn.fenvomex.battery5.presenter.apply

import analytics.Analytics
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.base.BaseActivity
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import util.FullScreenWindow
import inter.InterstitialAdHelper
import countdown.CountDownController
import countdown.CountDownTask
import app.binding.ApplyLanguageActivityBinding
import download.RemoteConfigLoader
import inter.AdHelperHolder
import app.util.AppUtils
import vn.fenvomex.battery5.domain.model.BACKGROUND_LANGUAGE

class ApplyLanguageActivity :
    BaseActivity<ApplyLanguageActivityBinding>(
        R.layout.apply_language_activity
    ) {

    private var adHelper: InterstitialAdHelper? = null



    /**
     * Returns the lazily created holder, one per activity instance, which both onPostSetup and
     * onDestroy use.
     */
    fun getTimerHolder(): CountDownController = timerHolder
    /**
     * Gives the delegated property's getter its own JVM name so it does not clash with
     * getTimerHolder().
     */
    @get:JvmName("timerHolderValue")
    private val timerHolder by lazy { CountDownController() }

    /**
     * Clearing onFinished drops the lambda that captures this activity, so the holder no longer
     * refers to it after destruction.
     */
    override fun onDestroy() {
        val holder = getTimerHolder()
        holder.timer?.cancel()
        holder.remainingTime = 3000L
        holder.isStopped = true
        getTimerHolder().onFinished = null
        super.onDestroy()
    }
    override fun onPostSetup() {
        // The analytics event is sent only while the first-open flag is set.
        if (AppUtils.getSpManager().isFirstOpenApp) {
            Analytics.logEvent(null, "ufo_apply_language")
        }
        // The root is padded by the system bar insets, because the window is then set to draw
        // behind those bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.rootView.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }
        FullScreenWindow.drawBehindSystemBars(window)
        FullScreenWindow.hideNavigationBar(window)
        // dismiss() runs on the current holder value, which is then cleared, so each value is handled at
        // most once.
        AdHelperHolder.instance?.dismiss()
        AdHelperHolder.instance = null
        // Shares one AdHelperHolder instance. It is created with this activity if absent,
        // otherwise rebound with attach(this). adHelper keeps this to once per activity.
        if (adHelper == null) {
            val current = AdHelperHolder.instance
            if (current == null) {
                AdHelperHolder.instance = InterstitialAdHelper(this)
            } else {
                current.attach(this)
            }
            // Non-null here, since the branch above has just assigned a helper or found one.
            val helper = AdHelperHolder.instance!!
            adHelper = helper
            helper.load(false)
        }
        // Only the BLACK value gives the dark palette; any other result from valueOfName falls to
        // the light palette in the else branch.
        if (
            BACKGROUND_LANGUAGE.valueOfName(
                RemoteConfigLoader.instance.uiLanguageModel.color
            ) == BACKGROUND_LANGUAGE.BLACK
        ) {
            binding.rootView.setBackgroundColor(
                AppUtils.getColorRes(
                    R.color.color_131313
                )
            )
            binding.ivNext.background = AppUtils.getDrawableRes(
                R.drawable.shape_bg_green_corner_48
            )
            binding.ivNext.setTextColor(AppUtils.getColorRes(R.color.color_33FFA9))
            binding.tvLanguage.setTextColor(AppUtils.getColorRes(R.color.white))
            binding.select.background = AppUtils.getDrawableRes(
                R.drawable.shape_bg_black_10_corner_8
            )
            binding.tvLanguageSelect.setTextColor(AppUtils.getColorRes(R.color.white))
            binding.ivLanguageSelect.setTextColor(AppUtils.getColorRes(R.color.white))
        } else {
            binding.rootView.setBackgroundColor(
                AppUtils.getColorRes(
                    R.color.white
                )
            )
            binding.ivNext.background = AppUtils.getDrawableRes(
                R.drawable.bg_ad_native_button
            )
            binding.ivNext.setTextColor(AppUtils.getColorRes(R.color.black))
            binding.tvLanguage.setTextColor(AppUtils.getColorRes(R.color.black))
            binding.select.background = AppUtils.getDrawableRes(
                R.drawable.shape_bg_gray_10_corner_8
            )
            binding.tvLanguageSelect.setTextColor(AppUtils.getColorRes(R.color.color_030303))
            binding.ivLanguageSelect.setTextColor(AppUtils.getColorRes(R.color.color_030303))
        }
        // If flagId or name is null, that view keeps the value from its layout.
        val language = AppUtils.getSpManager().getCurrentLanguage()
        language.flagId?.toInt()?.let {
            binding.ivFlag.setImageResource(it)
        }
        language.name?.let {
            binding.tvLanguageSelect.text = it
        }

        val holder = getTimerHolder()
        // The check and the start run under the holder's lock, so one stopped holder gets only one
        // new task. After onDestroy, for example, isStopped is true and remainingTime is 3000, so
        // a task for 3000 starts.
        synchronized(holder) {
            if (holder.isStopped) {
                val task = CountDownTask(holder, holder.remainingTime)
                task.start()
                holder.timer = task
                holder.isStopped = false
            }
        }
        // The callback is set after the task has started. The end of the countdown and a tap on
        // Next both lead to the same navigation.
        getTimerHolder().onFinished = {
            DeeplinkUtils.onNextInIntroLanguageClick(this)
        }
        binding.ivNext.setOnClickListener {
            DeeplinkUtils.onNextInIntroLanguageClick(this)
        }
    }



    companion object {
        const val DEFAULT_FLAG = 0
    }
}
