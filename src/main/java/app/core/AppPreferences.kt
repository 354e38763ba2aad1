/*
 * Keeps the app's settings and flags (intro, theme list, closing method, duration, battery alarms,
 * language, rating, update dialog, ad slots and ad configs) in a SharedPreferences store, mostly
 * through property delegates keyed by fixed strings with defaults. Most properties are delegated,
 * so each read and write goes through a BooleanPreference, StringPreference, IntPreference or
 * LongPreference object. Two JSON-backed values, the saved theme list and the current language,
 * are parsed and written with Gson. Some derived getters combine flags, such as an ad slot with
 * the global ads switch. Alias properties give other names to the same stored values.
 */
package app.core

import app.preference.BooleanPreference
import app.preference.StringPreference
import app.reminder.ReminderType
import app.util.AppUtils
import androidx.lifecycle.MutableLiveData
import android.content.SharedPreferences
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import vn.fenvomex.battery5.domain.model.ClosingMethod
import vn.fenvomex.battery5.domain.model.DurationInfo
import vn.fenvomex.battery5.domain.model.LanguageInfo
import vn.fenvomex.battery5.domain.model.ThemeInfo

/**
 * The delegates receive this instance along with a key and a default. The language methods use the
 * public preferences object directly instead.
 */
class AppPreferences(val preferences: SharedPreferences) {

    var displayOverAppGranted by BooleanPreference(
        this,
        key = "DISPLAY_OVER_APP_GRANTED",
        defaultValue = false
    )

    /**
     * This flag is read back by isIntroShown.
     */
    var completeFirstScreen: Boolean
        by BooleanPreference(
            this,
            key = "KEY_COMPLETE_FIRST_SCREEN",
            defaultValue = false
        )

    /**
     * The default is a JSON array holding only whitespace, so updateThemeInfo parses it as an
     * empty list.
     */
    var themeSavedLocal: String by StringPreference(
        this,
        "KEY_SCREEN_MY_THEME_SAVED", "\n        [\n     \n        ]\n    "
    )

    /**
     * closingMethodLive is built once from this value. Nothing in this class posts to it when
     * closingMethod changes, so observers see a new value only if a caller sets it.
     */
    var closingMethod: Int by IntPreference(
        this,
        key = "CLOSING_METHOD",
        defaultValue = ClosingMethod.SINGLE_TAP.stringId
    )
    // Holds the closing method read when the preferences were created
    val closingMethodLive: MutableLiveData<Int> = MutableLiveData(closingMethod)

    var soundActive: Boolean
        by BooleanPreference(
            this,
            key = "SOUND_ACTIVE",
            defaultValue = true
        )
    /**
     * durationText and durationValue are separate keys. A writer must set both to keep them
     * matched, and durationLive is seeded once from the pair, as with closingMethodLive.
     */
    var durationText by IntPreference(
        this,
        key = "DURATION_TEXT",
        defaultValue = DurationInfo.DURATION_5.stringId
    )

    /**
     * Keep this key exactly as spelled, because SharedPreferences keys are case-sensitive and a
     * changed key would read the default again.
     */
    var durationValue by LongPreference(
        this,
        key = "DURATION_VAlUE",
        defaultValue = DurationInfo.DURATION_5.value
    )
    // Holds the duration text and value read when the preferences were created
    val durationLive: MutableLiveData<Pair<Int, Long>> = MutableLiveData(Pair(durationText, durationValue))

    var screenThemeNotify: String by StringPreference(
        this,
        key = "KEY_LIST_THEME_NOTIFY",
        defaultValue = "[]"
    )

    // Adds the theme to the saved list unless a theme with the same id is already saved
    fun updateThemeInfo(themeInfo: ThemeInfo) {
        val gson = Gson()
        // Gson parses the stored text as is, and there is no catch here, so malformed text makes
        // Gson throw.
        val list = gson.fromJson<List<ThemeInfo>>(
            themeSavedLocal,
            object : TypeToken<List<ThemeInfo>>() {}.type
        ).toMutableList()
        // For example, with a saved list [id=1], adding id=1 leaves it unchanged, while adding
        // id=2 appends it at the end.
        val exists = list.any { item -> item.id == themeInfo.id }
        if (!exists) {
            list.add(themeInfo)
        }
        val listJson =
            gson.toJson(list)
        // The whole list is written back even when nothing was added. Item order is kept.
        themeSavedLocal = listJson
    }

    /**
     * The three alarms below each pair an on/off flag with an Int value. The defaults 80, 20 and
     * 40 apply until a value is written.
     */
    var fullBatteryAlarmOn
        by BooleanPreference(
            this,
            key = "KEY_FULL_BATTERY_ALARM_ON",
            defaultValue = false
        )

    var fullBatteryAlarmDuration
        by IntPreference(
            this,
            key = "KEY_FULL_BATTERY_ALARM_DURATION",
            defaultValue = 80
        )

    var lowBatteryAlarmOn
        by BooleanPreference(
            this,
            key = "KEY_LOW_BATTERY_ALARM_ON",
            defaultValue = false
        )

    var lowBatteryAlarmDuration
        by IntPreference(
            this,
            key = "KEY_LOW_BATTERY_ALARM_DURATION",
            defaultValue = 20
        )

    var batteryTemperatureAlarmOn
        by BooleanPreference(
            this,
            key = "KEY_BATTERY_TEMPERATURE_ON",
            defaultValue = false
        )

    var batteryTemperatureAlarmDuration
        by IntPreference(
            this,
            key = "KEY_BATTERY_TEMPERATURE_DURATION",
            defaultValue = 40
        )

    /**
     * This flag is also exposed as isRatingDialogDisabled.
     */
    var isFinishRate by BooleanPreference(this, key = "KEY_IS_FINISH_RATE", defaultValue = false)
    var languageDevice by StringPreference(
        this,
        key = "KEY_LANGUAGE_DEVICE",
        defaultValue = ""
    )

    /**
     * runCatching turns a parse exception into null. When parsing fails or yields null, the result
     * falls back to English with isChoose set to true.
     */
    fun getCurrentLanguage(): LanguageInfo = preferences.getString("KEY_SP_CURRENT_LANGUAGE", "")?.let {
        runCatching { Gson().fromJson(it, LanguageInfo::class.java) }.getOrNull()
    } ?: LanguageInfo(
        code = "en",
        name = AppUtils.getAppString(R.string.lang_english),
        flagId = R.drawable.icon_flag_england,
        isChoose = true
    )

    /** True once a language was chosen and saved. */
    fun isLanguageSelected(): Boolean = preferences.contains("KEY_SP_CURRENT_LANGUAGE")

    fun saveLanguage(languageModel: LanguageInfo) {
        // This writes the same key that getCurrentLanguage reads and isLanguageSelected checks.
        // apply() updates the in-memory values at once and writes to disk in the background.
        preferences.edit().putString("KEY_SP_CURRENT_LANGUAGE", Gson().toJson(languageModel)).apply()
    }

    /**
     * This is the backing value for appLaunchCount.
     */
    var countLoginApp by IntPreference(
        this,
        key = "COUNT_LOGIN_APP_KEY",
        defaultValue = 0
    )

    var isShowNotifyRatingFirst
            by BooleanPreference(
                this,
                key = "IS_SHOW_NOTIFY_RATING_FIRST",
                defaultValue = false
            )

    var isShowRating by BooleanPreference(
        this,
        key = "IS_SHOW_RATING_KEY",
        defaultValue = false
    )

    // The names MainActivity and RatingDialog read: launches of the main screen, the launch
    // counts that offer the rating dialog, whether the user finished rating, whether the dialog
    // was offered, whether launch_home was logged, and which banner slot the main screen shows.
    var appLaunchCount: Int
        get() = countLoginApp
        set(value) { countLoginApp = value }
    /**
     * The string is returned raw. Its default lists four counts separated by commas.
     */
    val ratingDialogShowTimes: String get() = dialogRateReturnCount
    val isRatingDialogDisabled: Boolean get() = isFinishRate
    var hasShownRatingDialog: Boolean
        get() = isShowRating
        set(value) { isShowRating = value }
    /**
     * The alias's setter would get the same JVM name as isShowNotifyRatingFirst's setter, so it is
     * renamed to avoid a declaration clash.
     */
    @set:JvmName("setShowNotifyRatingFirstFlag")
    var showNotifyRatingFirst: Boolean
        get() = isShowNotifyRatingFirst
        set(value) { isShowNotifyRatingFirst = value }
    var hasLoggedLaunchHome: Boolean
        get() = isTrackingHome
        set(value) { isTrackingHome = value }
    /**
     * This requires both the B002 slot and the global ads switch. For example, B002 on with all
     * ads off gives false.
     */
    val isPrimaryBannerEnabled: Boolean get() = isEnableB002State && isEnableAllAdsState

    /**
     * Despite its name, this holds an Int, defaulting to ReminderType.DEFAULT.
     */
    var isScreenLockType by IntPreference(
        this,
        key = "SCREEN_LOCK_KEY",
        defaultValue = ReminderType.DEFAULT
    )

    /**
     * This is the backing value for hasLoggedLaunchHome.
     */
    var isTrackingHome by BooleanPreference(
        this,
        key = "IS_TRACKING_HOME_KEY",
        defaultValue = false
    )
    var isTrackingBatteryInfo by BooleanPreference(
        this,
        key = "IS_TRACKING_BATTERY_INFO_KEY",
        defaultValue = false
    )

    var sessionCount by IntPreference(
        this,
        key = "session_count",
        defaultValue = 0
    )

    /**
     * This field, the three below it and the update-dialog values are plain stored numbers and
     * strings; nothing in this class interprets them.
     */
    var newUpdateVersion by IntPreference(
        this,
        key = "new_update_version",
        defaultValue = 0
    )
    var timesShowedUpdateDialog by IntPreference(
        this,
        key = "times_showed_update_dialog", defaultValue = 0
    )
    var updateApp: String by StringPreference(
        this,
        key = "update_app",
        defaultValue = "off_pop_up_update"
    )
    var timeShowUpdateApp by IntPreference(
        this,
        key = "update_app_times",
        defaultValue = 1
    )
    /**
     * These rating settings are stored as strings, even where they hold numbers.
     */
    var dialogRateSuccessApplyContent: String by StringPreference(
        this,
        key = "dialograte_success_apply_content",
        defaultValue = "5"
    )
    var dialogRateReturnCount: String by StringPreference(
        this,
        key = "dialograte_returncount",
        defaultValue = "1,3,5,7"
    )
    /**
     * Worked examples: 3 gives true, 0 gives false, and -3 gives -1, which is not zero, so true.
     */
    val isSessionCountOdd get() = sessionCount % 2 != 0

    var isRemoteSuccess by BooleanPreference(
        this,
        key = "remote_success",
        defaultValue = true
    )
    /**
     * Every slot flag defaults to true, so before any value is written each slot reads as on.
     */
    var isEnableAllAdsState by BooleanPreference(this, "KEY_ENABLE_ALL_ADS", true)
    var isEnableA001State by BooleanPreference(this, "KEY_A001", true)
    var isEnableN003State by BooleanPreference(this, "KEY_N003", true)
    var isEnableA002State by BooleanPreference(this, "KEY_A002", true)
    var isEnableA003State by BooleanPreference(this, "KEY_A003", true)
    var isEnableB001State by BooleanPreference(this, "KEY_B001", true)
    var isEnableB002State by BooleanPreference(this, "KEY_B002", true)
    var isEnableB003State by BooleanPreference(this, "KEY_B003", true)
    var isEnableB004State by BooleanPreference(this, "KEY_B004", true)
    var isEnableB005State by BooleanPreference(this, "KEY_B005", true)
    var isEnableN001State by BooleanPreference(this, "KEY_N001", true)
    var isEnableN002State by BooleanPreference(this, "KEY_N002", true)
    var isEnableN004State by BooleanPreference(this, "KEY_N004", true)
    var isEnableN005State by BooleanPreference(this, "KEY_N005", true)
    var isEnableN006State by BooleanPreference(this, "KEY_N006", true)
    var isEnableN008State by BooleanPreference(this, "KEY_N008", true)
    var isEnableN009State by BooleanPreference(this, "KEY_N009", true)
    var isEnableN010State by BooleanPreference(this, "KEY_N010", true)
    var isEnableN011State by BooleanPreference(this, "KEY_N011", true)
    var isEnableN012State by BooleanPreference(this, "KEY_N012", true)
    var isEnableN013State by BooleanPreference(this, "KEY_N013", true)
    var isEnableN014State by BooleanPreference(this, "KEY_N014", true)
    var isEnableN015State by BooleanPreference(this, "KEY_N015", true)
    var isEnableN016State by BooleanPreference(this, "KEY_N016", true)
    var isEnableN017State by BooleanPreference(this, "KEY_N017", true)
    var isEnableN018State by BooleanPreference(this, "KEY_N018", true)
    var isEnableN019State by BooleanPreference(this, "KEY_N019", true)
    var isEnableN020State by BooleanPreference(this, "KEY_N020", true)
    var isEnableN021State by BooleanPreference(this, "KEY_N021", true)
    var isEnableN022State by BooleanPreference(this, "KEY_N022", true)
    var isEnableN023State by BooleanPreference(this, "KEY_N023", true)
    var isEnableN024State by BooleanPreference(this, "KEY_N024", true)
    var isEnableI001State by BooleanPreference(this, "KEY_I001", true)
    var isEnableI002State by BooleanPreference(this, "KEY_I002", true)
    var isEnableI003State by BooleanPreference(this, "KEY_I003", true)
    var isEnableI004State by BooleanPreference(this, "KEY_I004", true)
    var isEnableI005State by BooleanPreference(this, "KEY_I005", true)
    var isEnableI006State by BooleanPreference(this, "KEY_I006", true)
    var isShowR001 by BooleanPreference(this, "KEY_R001", true)

    // An ad slot counts as enabled only while all ads are enabled
    val isEnableN003State2
        get() = isEnableN003State && isEnableAllAdsState

    val isEnableN015State2
        get() = isEnableN015State && isEnableAllAdsState

    val isEnableN014State2
        get() = isEnableN014State && isEnableAllAdsState

    val isEnableA003State2
        get() = isEnableA003State && isEnableAllAdsState

    val isEnableI003State2
        get() = isEnableI003State && isEnableAllAdsState

    /**
     * For example, A001 on with the global switch off gives false.
     */
    val isEnableA001State2: Boolean
        get() = isEnableA001State && isEnableAllAdsState

    var openAppCount by IntPreference(
        this,
        key = "open_app_count",
        defaultValue = 0
    )

    /**
     * This is true only when the count is exactly 1. Both 0 and 2 give false.
     */
    val isFirstOpenApp
        get() = openAppCount == 1

    var isShowCollapsibleBanner: Boolean by BooleanPreference(
        this,
        key = "is_show_collapsive_banner",
        defaultValue = false
    )

    /**
     * The value is stored as a Long.
     */
    var timeReloadBannerInApp
        by LongPreference(
            this,
            key = "time_reload_banner_inapp",
            defaultValue = 10000L
        )

    /**
     * The default is a JSON array of three entries with type "inter". It is kept as raw text, and
     * nothing in this class parses it.
     */
    var splashAdConfig
        by StringPreference(
            this,
            key = "load_ads_splash",
            defaultValue = """[{"type":"inter","adunit":"ca-app-pub-0000000000000000/0000000000"},{"type":"inter","adunit":"ca-app-pub-0000000000000000/0000000000"},{"type":"inter","adunit":"ca-app-pub-0000000000000000/0000000000"}]"""
        )

    /**
     * The default is a JSON object with an enable flag and a list_ads array of three entries. It
     * is also kept as raw text.
     */
    var adsAfterOnboardingConfig
            by StringPreference(
        this,
        key = "inter_splash_LFO",
        defaultValue = """{"enable":true, "list_ads": [{"type":"inter","adunit":"ca-app-pub-0000000000000000/0000000000"},{"type":"inter","adunit":"ca-app-pub-0000000000000000/0000000000"},{"type":"inter","adunit":"ca-app-pub-0000000000000000/0000000000"}]}"""
    )

    /** True once the app's first screen (Home) was reached, i.e. the intro flow was done. */
    fun isIntroShown(): Boolean = completeFirstScreen

    /** The exclusive-content (reward) screen opens at start while the remote R001 slot is on. */
    fun shouldShowExclusive(): Boolean = isShowR001

    /** No billing in this app: never premium. */
    fun isPremium(): Boolean = false

    // Per-session flags: whether an ad of each format has been shown since the splash
    var isInterstitialShown = false
    /**
     * Unlike the delegated properties, these are plain fields, so they live only in this instance
     * and start as false in each new one.
     */
    var isRewardedShown = false
    var isAppOpenShown = false

    /**
     * This is another name for getCurrentLanguage and behaves the same, including the English
     * fallback.
     */
    fun getLanguage(): LanguageInfo = getCurrentLanguage()

    /** The charging screen's alarm ad and its ads at all follow the global ads switch. */
    fun isAlarmAdEnabled() = isEnableAllAdsState
    /**
     * Like isAlarmAdEnabled, this returns the global ads switch alone, regardless of any slot
     * flag.
     */
    fun isAdsEnabled() = isEnableAllAdsState
}
