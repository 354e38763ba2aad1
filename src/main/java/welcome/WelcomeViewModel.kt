package welcome

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import shimmer.ShimmerAdBinding
import state.ItemsState
import vn.fenvomex.battery5.domain.model.WelcomeInfo

class WelcomeViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    val itemsFlow = MutableStateFlow(ItemsState<WelcomeInfo>().apply {
        shimmerAd = ShimmerAdBinding(5)
    })
    /**
     * Read-only view for observers; all writes go through itemsFlow.
     */
    val items: StateFlow<ItemsState<WelcomeInfo>> = itemsFlow.asStateFlow()
    var hasSelection: Boolean = false
    /**
     * Both keys are set when WelcomeDupActivity is opened; without them the screen is not a
     * duplicate and has no index.
     */
    val isDuplicate: Boolean = savedStateHandle["IS_DUP_KEY"] ?: false
    var selectedIndex: Int? = savedStateHandle["INDEX_KEY_SELECT"]
}
