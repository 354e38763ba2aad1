/*
 * Holds the language picker's state. On creation it builds a fixed list of languages, moves the
 * stored or system language into third place, checks the passed-in selection when asked to, and
 * publishes the list through uiState. Screen options come from SavedStateHandle keys and fall back
 * to false or a default LanguageInfo. selectLanguage and withSelection change which entry is
 * checked by copying the list and its items, so each update is published as a new list rather than
 * edited in place.
 */
package app.language

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.FlowResult
import app.util.AppUtils
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import vn.fenvomex.battery5.BatteryApplication
import vn.fenvomex.battery5.domain.model.LanguageInfo

class LanguageViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Private, so only this class writes it, through AppUtils.replySuccess; everyone else reads
     * the read-only uiState view.
     */
    private val _uiState: MutableStateFlow<FlowResult<LanguageInfo>> =
        MutableStateFlow(FlowResult())
    val uiState: StateFlow<FlowResult<LanguageInfo>> = _uiState.asStateFlow()
    /** The language lists as they are published, without the loading state before the first. */
    val repository: Flow<List<LanguageInfo>> = uiState.mapNotNull { it.data }

    /**
     * Each flag is read once, at construction, and a missing key gives false.
     */
    val isSetting: Boolean = savedStateHandle["IS_SETTING_KEY"] ?: false
    val isLanguageDup: Boolean = savedStateHandle["IS_LANGUAGE_DUP_KEY"] ?: false
    /**
     * A var because selectLanguage overwrites it; it is a default LanguageInfo when no item was
     * passed.
     */
    var selectedLanguage: LanguageInfo = savedStateHandle["ITEM_LANGUAGE_KEY"] ?: LanguageInfo()
    val isWaitingData: Boolean = savedStateHandle["IS_LANGUAGE_WAITING_DATA"] ?: false

    /** No billing in this app: the picker's click hint shows and its flags stay in colour. */
    val isPremium: Boolean get() = AppUtils.getSpManager().isPremium()
    /**
     * Fixed at false, unlike isPremium, which asks the preference manager on every read.
     */
    val isTrial: Boolean = false
    val isLocked: Boolean = false

    /**
     * Runs once per ViewModel instance, so a configuration change that keeps the ViewModel does
     * not rebuild or reorder the list.
     */
    init {
        viewModelScope.launch {
            // The 46 entries are in display order. Regional entries such as pt_BR or zh_rTW
            // contain an underscore, so a bare language code taken from the system locale can
            // never match them.
            val languages: MutableList<LanguageInfo> = listOf(
                LanguageInfo("hi", AppUtils.getAppString(R.string.lang_hindi), R.drawable.ic_flag_india),
                LanguageInfo("fr", AppUtils.getAppString(R.string.lang_french), R.drawable.ic_flag_france),
                LanguageInfo("es", AppUtils.getAppString(R.string.lang_spanish), R.drawable.icon_flag_spain),
                LanguageInfo("pt", AppUtils.getAppString(R.string.lang_portuguese), R.drawable.ic_flag_portugal),
                LanguageInfo("en", AppUtils.getAppString(R.string.lang_english), R.drawable.ic_flag_uk),
                LanguageInfo("ar", AppUtils.getAppString(R.string.lang_arabic), R.drawable.ic_flag_arab),
                LanguageInfo("bg", AppUtils.getAppString(R.string.lang_bulgarian), R.drawable.ic_flag_bulgary),
                LanguageInfo("cs", AppUtils.getAppString(R.string.lang_czech), R.drawable.ic_flag_czech),
                LanguageInfo("da", AppUtils.getAppString(R.string.lang_danish), R.drawable.ic_flag_denmark),
                LanguageInfo("de", AppUtils.getAppString(R.string.lang_german), R.drawable.ic_flag_germany),
                LanguageInfo("el", AppUtils.getAppString(R.string.lang_greek), R.drawable.ic_flag_greek),
                LanguageInfo("fa", AppUtils.getAppString(R.string.lang_farsi), R.drawable.ic_flag_iran),
                LanguageInfo("fi", AppUtils.getAppString(R.string.lang_finnish), R.drawable.ic_flag_finland),
                LanguageInfo("fil", AppUtils.getAppString(R.string.lang_filipino), R.drawable.ic_flag_filipino),
                LanguageInfo("gu", AppUtils.getAppString(R.string.lang_gujarati), R.drawable.ic_flag_india),
                LanguageInfo("hu", AppUtils.getAppString(R.string.lang_hungarian), R.drawable.ic_flag_hungary),
                LanguageInfo("in", AppUtils.getAppString(R.string.lang_indonesian), R.drawable.ic_flag_indonesia),
                LanguageInfo("it", AppUtils.getAppString(R.string.lang_italian), R.drawable.ic_flag_italy),
                LanguageInfo("iw", AppUtils.getAppString(R.string.lang_hebrew), R.drawable.ic_flag_israel),
                LanguageInfo("ja", AppUtils.getAppString(R.string.lang_japan), R.drawable.ic_flag_japan),
                LanguageInfo("kn", AppUtils.getAppString(R.string.lang_kannada), R.drawable.ic_flag_india),
                LanguageInfo("ko", AppUtils.getAppString(R.string.lang_korean), R.drawable.ic_flag_south_korea),
                LanguageInfo("ml", AppUtils.getAppString(R.string.lang_malayalam), R.drawable.ic_flag_india),
                LanguageInfo("mr", AppUtils.getAppString(R.string.lang_marathi), R.drawable.ic_flag_india),
                LanguageInfo("ms", AppUtils.getAppString(R.string.lang_malay), R.drawable.ic_flag_malaysia),
                LanguageInfo("nl", AppUtils.getAppString(R.string.lang_dutch), R.drawable.ic_flag_netherlands),
                LanguageInfo("pa", AppUtils.getAppString(R.string.lang_punjab), R.drawable.ic_flag_pakistan),
                LanguageInfo("pl", AppUtils.getAppString(R.string.lang_polish), R.drawable.ic_flag_poland),
                LanguageInfo("ro", AppUtils.getAppString(R.string.lang_romanian), R.drawable.ic_flag_romania),
                LanguageInfo("ru", AppUtils.getAppString(R.string.lang_russian), R.drawable.ic_flag_russia),
                LanguageInfo("sr", AppUtils.getAppString(R.string.lang_serbian), R.drawable.ic_flag_serbia),
                LanguageInfo("sv", AppUtils.getAppString(R.string.lang_swedish), R.drawable.ic_flag_sweden),
                LanguageInfo("ta", AppUtils.getAppString(R.string.lang_tamil), R.drawable.ic_flag_india),
                LanguageInfo("te", AppUtils.getAppString(R.string.lang_telugu), R.drawable.ic_flag_india),
                LanguageInfo("th", AppUtils.getAppString(R.string.lang_thai), R.drawable.ic_flag_thailand),
                LanguageInfo("tr", AppUtils.getAppString(R.string.lang_turkish), R.drawable.ic_flag_turkey),
                LanguageInfo("uk", AppUtils.getAppString(R.string.lang_ukrainian), R.drawable.ic_flag_ukraine),
                LanguageInfo("ur", AppUtils.getAppString(R.string.lang_urdu), R.drawable.ic_flag_pakistan),
                LanguageInfo("zh", AppUtils.getAppString(R.string.lang_simplified_Chinese), R.drawable.ic_flag_china),
                LanguageInfo("zh_rTW", AppUtils.getAppString(R.string.lang_traditional_Chinese), R.drawable.ic_flag_taiwan),
                LanguageInfo("vi", AppUtils.getAppString(R.string.lang_vietnamese), R.drawable.ic_flag_vietnam),
                LanguageInfo("pt_BR", AppUtils.getAppString(R.string.lang_br), R.drawable.ic_flag_br),
                LanguageInfo("es_MX", AppUtils.getAppString(R.string.lang_mx), R.drawable.ic_flag_mx),
                LanguageInfo("ur_PK", AppUtils.getAppString(R.string.lang_pk), R.drawable.ic_flag_ur),
                LanguageInfo("ar_AE", AppUtils.getAppString(R.string.lang_uae), R.drawable.ic_flag_uae),
                LanguageInfo("ar_SA", AppUtils.getAppString(R.string.lang_sa), R.drawable.ic_flag_arab)
            ).toMutableList()

            BatteryApplication.preferences

            // A stored device language takes priority. Only when it is empty does the system
            // locale's primary language, for example "en", decide which entry moves up.
            var previewLang =
                AppUtils.getSpManager().languageDevice.ifEmpty {
                    Resources.getSystem().configuration.locales[0].language
                }

            // Remember the device language the first time the list is built
            if (AppUtils.getSpManager().languageDevice.isEmpty()) {
                // Written only while empty, so later changes to the system locale never replace
                // the first value stored here.
                AppUtils.getSpManager().languageDevice =
                    Resources.getSystem().configuration.locales[0].language
            }

            // Matches on code alone; when no entry matches, the result is -1 and the list keeps
            // its declared order.
            val index =
                languages.indexOfFirst { it.code == previewLang }

            // Show the device language as the third entry
            if (index >= 0) {
                val previewLanguage =
                    languages.removeAt(index)
                // Index 2 is always valid, because 45 entries remain after the removal. For
                // example, en found at 4 is removed and reinserted at 2, giving hi, fr, en, es,
                // pt. hi found at 0 gives fr, es, hi, pt.
                languages.add(index = 2, element = previewLanguage)
            }

            // When set, the entry whose code matches the passed item is checked before the first
            // list is published.
            if (isLanguageDup) {
                val displayLanguages =
                    withSelection(selectedLanguage, languages)

                AppUtils.replySuccess(_uiState, displayLanguages)
            } else {
                AppUtils.replySuccess(_uiState, languages)
            }
        }
    }

    /**
     * Moves the check to [info] in the published list; the confirm screen's taps land here.
     */
    fun selectLanguage(info: LanguageInfo) {
        // Set before the launch, so selectedLanguage changes at once, before the new list is
        // published.
        selectedLanguage = info
        viewModelScope.launch {
            // Uses the latest published list. If none has been published yet, data is null and
            // only selectedLanguage changes.
            val list = _uiState.value.data
            if (list != null) {
                AppUtils.replySuccess(_uiState, withSelection(info, list))
            }
        }
    }

    /**
     * Works on a copy, so source is never modified. It unchecks the first entry with isChoose and
     * checks the first entry whose code equals selected.code. For example, with fr checked at 1,
     * selecting en at 2 unchecks index 1 and checks index 2. Selecting the entry that is already
     * checked clears it and then sets it again, so it stays checked.
     */
    private fun withSelection(
        selected: LanguageInfo,
        source: List<LanguageInfo>
    ): List<LanguageInfo> {

        val result: MutableList<LanguageInfo> = source.toMutableList()

        val currentChoiceIndex: Int =
            result.indexOfFirst { it.isChoose }

        val selectedIndex: Int =
            result.indexOfFirst { it.code == selected.code }

        // indexOfFirst returns -1 when nothing matches, which is outside indices. A list with
        // nothing checked, or a code that is not in the list, therefore skips that step instead of
        // throwing.
        if (currentChoiceIndex in result.indices) {
            result[currentChoiceIndex] =
                result[currentChoiceIndex].copy(isChoose = false)
        }

        if (selectedIndex in result.indices) {
            result[selectedIndex] =
                result[selectedIndex].copy(isChoose = true)
        }

        return result
    }
}
