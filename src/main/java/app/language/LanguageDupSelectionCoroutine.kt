package app.language

import kotlinx.coroutines.flow.collectLatest
import navigation.NavigationEvent
import vn.fenvomex.battery5.presenter.language.LanguageDupActivity

suspend fun LanguageDupSelectionCoroutine(activity: LanguageDupActivity) {
  // With no session or flow, nothing is collected. collectLatest cancels the previous value's
  // handling when a new value arrives.
  val session = activity.loadingDialog ?: return
  @Suppress("UNCHECKED_CAST")
  session.flow?.collectLatest(DuplicateLaunchHandler(activity, null) as suspend (NavigationEvent) -> Unit)
}
