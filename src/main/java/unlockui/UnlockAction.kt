package unlockui

import analytics.Analytics
import app.core.ServiceLocator
import app.db.AdConfig
import app.theme.ThemeManager
import app.util.AppUtils
import dialogs.ClosingMethodSheet
import dialogs.DurationSheet
import kotlin.Unit
import kotlin.jvm.functions.Function0
import vn.fenvomex.battery5.presenter.unlock.UnlockFragment

class UnlockAction(
    val fragment: UnlockFragment,
    val flag: Int = 0
): Function0<Any>
{
    /**
     * Flag 0 returns the built ServiceLocator; every other flag returns Unit after its side
     * effects.
     */
    override fun invoke(): Any {
        when (flag) {
            0 -> {
                val preferences = AppUtils.getSpManager()
                // Ads for this slot are on only when both the B003 switch and the global ads
                // switch are on.
                return ServiceLocator(fragment.mainActivity, fragment, AdConfig(
                    "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", (preferences.isEnableB003State && preferences.isEnableAllAdsState), true
                ))
            }
            1 -> {
                DurationSheet().show(fragment.requireActivity().supportFragmentManager, "duration bottom sheet")
                return Unit
            }
            2 -> {
                ClosingMethodSheet().show(fragment.requireActivity().supportFragmentManager, "select closing bottom sheet")
                return Unit
            }
            else -> {
                // The loading dialog is shown only if not already added and only while an activity
                // is attached.
                if (!fragment.sharedElementState.isAdded)
                    fragment.activity?.supportFragmentManager
                        ?.let {
                            fragment.sharedElementState.show(it, "loading_dialog")
                        }


                Analytics.logEvent(
                    null, "applytheme_" + fragment.viewModel.themeInfo.id
                )
                ThemeManager.Companion.getThemeManager(fragment.requireContext())
                    .downloadThemeImages(
                        fragment.viewModel.themeInfo, UnlockCallback(fragment)
                    )

                fragment.sharedElementState.hide(false, false)
                return Unit
            }
        }
    }

}
