package vn.fenvomex.battery5.presenter.result

import ads.AdManager
import app.ui.base.BaseMediaFragment
import callbacks.RatingCallback
import common.Lazies
import common.Lazy
import component.ComponentProvider
import core.AppComponent
import app.core.AppPreferences
import di.FieldAppender
import app.tasks.ErrorLogger
import injection.ComponentManager
import injection.FragmentContextWrapper
import app.binding.ShareBindingBase
import listeners.ClickListener
import dialogs.RatingDialog
import resultui.NativeAdProvider
import resultui.ResultFragmentInjector
import support.CrashReportBuilder
import app.util.AppUtils
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import com.google.android.gms.internal.measurement.z1_2
import kotlin.collections.CollectionsKt

/**
 * Shows the continue button, a native ad, and possibly the rating dialog, with dependencies
 * injected on first attach.
 */
class ResultFragment : BaseMediaFragment(
    R.layout.result_fragment
), ComponentProvider {

    val componentLock = Any()

    /**
     * Volatile so the holder published under componentLock is seen fully built by other threads.
     */
    @Volatile
    var generatedComponentHolder: ComponentManager? = null
    var injected = false


    var contextInjected: Boolean = false


    val nativeAdLoader: Lazy<AdManager> = Lazies.create(NativeAdProvider(this, 0))

    /**
     * Returns null only when there is no host context and contextInjected is false; in every other
     * case it returns the wrapper.
     */
    override fun getContext(): Context? {
        val superContext = super.getContext()
        if (superContext == null && !contextInjected) {
            return null
        }

        initContextWrapper()
        return contextWrapper
    }
    override fun setupViews() {
        val binding = requireBinding() as ShareBindingBase

        AppUtils.setDebouncedClickListener(
            binding.tvContinue,
            ClickListener(15, this)
        )

        val nativeAdManager = nativeAdLoader.value
        nativeAdManager.setPlacement("native_save")
        nativeAdManager.load()


        // Incremented before the threshold check, so the first setup compares with a count of at
        // least 1.
        sharedState().offerClickCount += 1


        val preferences = AppUtils.getSpManager()
        val delegatedProperties = AppPreferences.delegatedProperties
        // Once finishRate is true, the rating dialog is never shown again.
        if (!preferences.isFinishRate) {
            val spManager = AppUtils.getSpManager()
            val offerClickCount = sharedState().offerClickCount

            // Configured tap thresholds; falls back to the built-in list when the setting can't be read
            var listTap: ArrayList<String> = try {
                val tapContent = spManager.dialogRateSuccessApplyContent.split(",")
                CollectionsKt.K(tapContent)
            } catch (e: Exception) {
                kotlin.collections.r_2.g(arrayOf("1", "3", "5", "7"))
            }

            val targetTap = (CollectionsKt.w(listTap) as String).toInt()
            // The dialog shows while the click count has not passed the target. With a target of
            // 7, counts 1 to 7 show it and 8 onward do not.
            val shouldShowRating = targetTap >= offerClickCount

            if (shouldShowRating) {
                val ratingDialog = RatingDialog(RatingCallback(15)).apply {
                    onFinish = RatingCallback(16)
                }
                if (!ratingDialog.isAdded) {
                    ratingDialog.show(childFragmentManager, "ratingAppDialog")
                }

                // Recorded every time the dialog is shown, whether or not the user rates.
                val ratingPreferences = AppUtils.getSpManager()
                ratingPreferences.isShowRating = true
            }
        }

    }

    /**
     * Double-checked locking creates exactly one ComponentManager even under concurrent calls.
     */
    override fun generatedComponent(): Any {
        if (generatedComponentHolder == null) {
            synchronized(componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = ComponentManager(this)
                }
            }
        }
        return generatedComponentHolder!!.generatedComponent()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return z1_2.f(this, super.getDefaultViewModelProviderFactory())
    }


    var contextWrapper: FragmentContextWrapper? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()

        // Shared with the other onAttach overload so the music player is injected only once.
        if (!injected) {
            injected = true

            musicPlayer = FieldAppender.provideMusicPlayer(generatedComponent() as ResultFragmentInjector as AppComponent)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val baseInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater get the fragment-aware wrapper as their context.
        return baseInflater.cloneInContext(FragmentContextWrapper(baseInflater, this))
    }

    /**
     * Built once; contextInjected is taken from the host context present at that moment.
     */
    fun initContextWrapper() {
        if (contextWrapper == null) {
            val superContext = super.getContext()
            contextWrapper = FragmentContextWrapper(superContext, this)
            contextInjected = ErrorLogger.isGetContextFixDisabled(super.getContext())
        }
    }


    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // A retained fragment that is reattached to a different activity fails this check.
        CrashReportBuilder.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initContextWrapper()
        if (!injected) {
            injected = true
            musicPlayer = FieldAppender.provideMusicPlayer(generatedComponent() as ResultFragmentInjector as AppComponent)
        }
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }
}
