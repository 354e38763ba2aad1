/*
 * Flips the selected state of one welcome item on the view model's scope, recomputes whether any
 * item is selected and publishes the new list through itemsFlow.
 */
package welcome

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.util.AppUtils
import vn.fenvomex.battery5.domain.model.mockDataWelcomeInfo

fun WelcomeViewModel.toggleSelection(context: Context, index: Int) {
    viewModelScope.launch {
        // Falls back to the built-in sample items when nothing is loaded yet
        val current = itemsFlow.value.data?.toMutableList()
            ?: mockDataWelcomeInfo(context).filterNotNull().toMutableList()
        // An index outside the list throws inside the launched coroutine.
        val item = current[index]
        current[index] = item.copy(
            isSelected = !item.isSelected
        )

        hasSelection = current.any { it.isSelected }

        AppUtils.replySuccess(itemsFlow, current)
    }
}
