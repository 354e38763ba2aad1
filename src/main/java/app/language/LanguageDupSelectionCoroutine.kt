package app.language

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import navigation.NavigationEvent
import vn.fenvomex.battery5.presenter.language.LanguageDupActivity

suspend fun LanguageDupSelectionCoroutine(activity: LanguageDupActivity) {
  // With no session or flow, nothing is collected. collectLatest cancels the previous value's
  // handling when a new value arrives.
  val session = activity.loadingDialog ?: return
  @Suppress("UNCHECKED_CAST")
  // The helper's flow holds its last event; only the events after this screen opened count.
  session.flow?.drop(1)?.collectLatest(DuplicateLaunchHandler(activity, null) as suspend (NavigationEvent) -> Unit)
}
