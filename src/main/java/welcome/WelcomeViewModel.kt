package welcome

import android.provider.Settings
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.ui.base.BaseActivity
import app.util.AppUtils
import app.state.FlowResult
import vn.fenvomex.battery5.domain.model.WelcomeInfo
import vn.fenvomex.battery5.presenter.main.MainActivity
import vn.fenvomex.battery5.presenter.permission.PermissionActivity
import vn.fenvomex.battery5.presenter.welcome.WelcomeActivity

class WelcomeViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    val itemsFlow = MutableStateFlow(FlowResult<WelcomeInfo>())
    /**
     * Read-only view for observers; all writes go through itemsFlow.
     */
    val items: StateFlow<FlowResult<WelcomeInfo>> = itemsFlow.asStateFlow()
    var hasSelection: Boolean = false
    /**
     * Both keys are set when WelcomeDupActivity is opened; without them the screen is not a
     * duplicate and has no index.
     */
    val isDuplicate: Boolean = savedStateHandle["IS_DUP_KEY"] ?: false
    var selectedIndex: Int? = savedStateHandle["INDEX_KEY_SELECT"]

    /**
     * Ends the intro: later starts go straight to the main screen. The charging screen needs the
     * "display over other apps" permission, so it is asked for first when not granted.
     */
    fun onContinue(activity: WelcomeActivity) {
        AppUtils.getSpManager().completeFirstScreen = true
        val next = if (Settings.canDrawOverlays(activity)) MainActivity::class.java else PermissionActivity::class.java
        BaseActivity.launch(activity, next, null)
        activity.finish()
    }
}
