/*
 * Holds the language screen's state: a StateFlow of StateBuilder that loadLanguages fills at
 * creation, plus flags and a selected language read from SavedStateHandle. Each of these falls
 * back to false or an empty LanguageInfo when its key is absent. updateChosenLanguage returns a
 * copy of the list with the choose flag moved to the entry whose code matches.
 */
package vn.fenvomex.battery5.presenter.language

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appconfig.Config
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import languageloader.loadLanguages
import uistate.StateBuilder
import uistate.StateBuilderImpl
import vn.fenvomex.battery5.domain.model.LanguageInfo

class LanguageViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    private val mutableState = MutableStateFlow<StateBuilder>(StateBuilderImpl().apply { config = Config(19) })
    val state = mutableState.asStateFlow()

    /**
     * Language setting property
     */
    val isSetting: Boolean = savedStateHandle["IS_SETTING_KEY"] ?: false
    val isLanguageDup: Boolean = savedStateHandle["IS_LANGUAGE_DUP_KEY"] ?: false
    /**
     * Read from the handle once at construction, so reassigning this does not write back to the
     * handle.
     */
    var selectedLanguage: LanguageInfo =
        savedStateHandle["ITEM_LANGUAGE_KEY"] ?: LanguageInfo()
    val isWaitingData: Boolean =
        savedStateHandle["IS_LANGUAGE_WAITING_DATA"] ?: false

    init {
        viewModelScope.launch {
            loadLanguages(mutableState)
        }
    }

    fun updateChosenLanguage(
        selectedLanguage: LanguageInfo,
        list: List<LanguageInfo>
    ): ArrayList<LanguageInfo> {
        // Working on a copy leaves the caller's list unchanged.
        val list = ArrayList(list)
        val selectedPosition = list.indexOfFirst { it.isChoose }
        // Either index is -1 when nothing matches. With item 0 chosen and the matching code at 3,
        // item 0 is cleared and item 3 is set. With no code match, the old choice is cleared and
        // nothing is chosen.
        val currentPosition = list.indexOfFirst { it.code == selectedLanguage.code }
        if (selectedPosition in list.indices) {
            list[selectedPosition] = list[selectedPosition].copy(isChoose = false)
        }
        if (currentPosition in list.indices) {
            list[currentPosition] = list[currentPosition].copy(isChoose = true)
        }
        return list
    }
}
