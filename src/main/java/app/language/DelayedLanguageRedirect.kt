/*
 * After a two-second wait, opens the language picker with the list's current scroll offset and
 * closes this waiting screen with no transition animation.
 */
package app.language

import androidx.core.os.bundleOf
import app.binding.PickerBaseBinding
import app.ui.base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import vn.fenvomex.battery5.presenter.language.LanguageActivity
import vn.fenvomex.battery5.presenter.language.LanguageWaitingDataActivity

class DelayedLanguageRedirect(
    private val activity: LanguageWaitingDataActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(2000L)

        // Read only after the delay, so it includes any scrolling done during the wait; the cast
        // throws if the binding is not a PickerBaseBinding.
        val position =
            (activity.binding as PickerBaseBinding).listView.computeVerticalScrollOffset()

        BaseActivity.launch(
            activity,
            LanguageActivity::class.java,
            bundleOf(
                "POSITION_KEY" to position
            )
        )

        activity.finish()

        activity.overridePendingTransition(0, 0)
    }
}
