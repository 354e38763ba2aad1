/*
 * Pulls Firebase Remote Config values and copies them into the app's stored settings, along with a
 * few onboarding and language fields held on the loader. fetchRemoteConfig applies fetch settings,
 * then fetches and activates, and takes one of two paths. On success it reads each key into the
 * settings object from AppUtils.getSpManager(), parsing the JSON-valued keys with Gson and keeping
 * defaults where parsing fails. On failure it may write a fixed set of defaults instead. The
 * companion's shared instance and splashAd let other code read the results, and loadThemes reads a
 * bundled theme list from assets.
 */
package download

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.context.AppContextHolder
import kotlinx.coroutines.tasks.await
import app.util.AppUtils
import vn.fenvomex.battery5.data.local.model.AdsSplash
import vn.fenvomex.battery5.domain.model.BACKGROUND_LANGUAGE
import vn.fenvomex.battery5.domain.model.CTA_ADS_LANGUAGE
import vn.fenvomex.battery5.domain.model.RateInfo
import vn.fenvomex.battery5.domain.model.TYPE_LANGUAGE
import vn.fenvomex.battery5.domain.model.ThemeInfo
import vn.fenvomex.battery5.domain.model.UiLanguageModel

class RemoteConfigLoader {

    var uiMetaEnabled: Boolean = false
    var twoAdsNativeOnboarding: Boolean = false
    /** Whether the onboarding tops its native-ad cache up before showing; no remote key sets it. */
    var preloadNativeOnboarding: Boolean = false
    var onboardingLayout: OnboardingLayout = OnboardingLayout.UI_ONBOARDING_3
    var delayOnboardingButton: Boolean = true
    var uiLanguageModel: UiLanguageModel = UiLanguageModel(
        TYPE_LANGUAGE.UI_LANGUAGE_LAYOUT_2.value,
        BACKGROUND_LANGUAGE.WHITE.value,
        CTA_ADS_LANGUAGE.TOP.value
    )

    suspend fun fetchRemoteConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // A fetch gives up after 30 seconds, and a new network fetch is made at most once per 3600
        // seconds; within that hour the cached values are served.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setFetchTimeoutInSeconds(30)
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        // runCatching with getOrDefault(false) turns any exception from the fetch into false, so a
        // network error takes the same fallback branch as a false result.
        val isSuccess = runCatching { remoteConfig.fetchAndActivate().await() }.getOrDefault(false)

        if (isSuccess) {
            AppUtils.getSpManager().apply {
                // Each ad flag below is copied straight from its same-named key, and getBoolean
                // yields false for a key with no value.
                isEnableAllAdsState = remoteConfig.getBoolean("ads_ad")

                isEnableA001State = remoteConfig.getBoolean("A001")
                isEnableA002State = remoteConfig.getBoolean("A002")
                isEnableA003State = remoteConfig.getBoolean("A003")
                isEnableB001State = remoteConfig.getBoolean("B001")
                isEnableB002State = remoteConfig.getBoolean("B002")
                isEnableB003State = remoteConfig.getBoolean("B003")
                isEnableB004State = remoteConfig.getBoolean("B004")
                isEnableB005State = remoteConfig.getBoolean("B005")
                isEnableN001State = remoteConfig.getBoolean("N001")
                isEnableN002State = remoteConfig.getBoolean("N002")
                isEnableN003State = remoteConfig.getBoolean("N003")
                isEnableN004State = remoteConfig.getBoolean("N004")
                isEnableN005State = remoteConfig.getBoolean("N005")
                isEnableN006State = remoteConfig.getBoolean("N006")
                isEnableN008State = remoteConfig.getBoolean("N008")
                isEnableN009State = remoteConfig.getBoolean("N009")
                isEnableN010State = remoteConfig.getBoolean("N010")
                isEnableN011State = remoteConfig.getBoolean("N011")
                isEnableN012State = remoteConfig.getBoolean("N012")
                isEnableN013State = remoteConfig.getBoolean("N013")
                isEnableN014State = remoteConfig.getBoolean("N014")
                isEnableN015State = remoteConfig.getBoolean("N015")
                isEnableN016State = remoteConfig.getBoolean("N016")
                isEnableN017State = remoteConfig.getBoolean("N017")
                isEnableN018State = remoteConfig.getBoolean("N018")
                isEnableN019State = remoteConfig.getBoolean("N019")
                isEnableN020State = remoteConfig.getBoolean("N020")
                isEnableI001State = remoteConfig.getBoolean("I001")
                isEnableI002State = remoteConfig.getBoolean("I002")
                isEnableI003State = remoteConfig.getBoolean("I003")
                isEnableI004State = remoteConfig.getBoolean("I004")
                isEnableI005State = remoteConfig.getBoolean("I005")
                isEnableI006State = remoteConfig.getBoolean("I006")
                splashAdConfig = remoteConfig.getString("load_ads_splash")
                adsAfterOnboardingConfig = remoteConfig.getString("inter_splash_LFO")
                isShowR001 = remoteConfig.getBoolean("R001")
                isShowCollapsibleBanner = remoteConfig.getBoolean("is_show_collapsive_banner")
                // The remote value is in seconds and is stored in milliseconds, so a value of 15
                // becomes 15000.
                timeReloadBannerInApp =
                    (remoteConfig.getLong("time_reload_banner_inapp") * 1000)
                uiMetaEnabled = remoteConfig.getBoolean("enable_ui_meta")

                twoAdsNativeOnboarding = remoteConfig.getBoolean("show_2ads_native_onboarding")
                val onboardingValue = remoteConfig.getString("ui_onboarding")
                // The stored string must equal a label exactly: "ui_onboarding_2" selects
                // UI_ONBOARDING_2, while an empty or unknown value falls back to UI_ONBOARDING_3.
                onboardingLayout =
                    OnboardingLayout.values().find { it.label == onboardingValue }
                        ?: OnboardingLayout.UI_ONBOARDING_3
                delayOnboardingButton = remoteConfig.getBoolean("delay_onboarding_button")

                updateApp = remoteConfig.getString("update_app")
                timeShowUpdateApp = remoteConfig.getLong("update_app_times").toInt()

                // An unset or malformed value parses to null, and the stored values stay.
                val info = runCatching { Gson().fromJson<RateInfo>(
                    remoteConfig.getString("RATING_CONFIG"),
                    RateInfo::class.java
                ) }.getOrNull()

                // Both rating fields are replaced together, and only when the JSON parsed into a
                // RateInfo.
                if (info != null) {
                    dialogRateSuccessApplyContent = info.dialogRateSuccessApplyContent
                    dialogRateReturnCount = info.dialogRateReturnCount
                }


                val uiLanguage =
                    runCatching { Gson().fromJson<UiLanguageModel>(
                        remoteConfig.getString("ui_language_layout"),
                        UiLanguageModel::class.java
                    ) }.getOrNull()
                // The parsed type, color and cta are copied into a new model that replaces the
                // whole default.
                if (uiLanguage != null) uiLanguageModel = UiLanguageModel(
                    uiLanguage.type,
                    uiLanguage.color,
                    uiLanguage.cta
                )

                val splashJson = remoteConfig.getString("ad_splash_native")
                splashAd =
                    try {
                        // A blank value is not handed to Gson but yields the same default as the
                        // catch branch.
                        if (splashJson.isNotBlank()) {
                            Gson().fromJson(splashJson, AdsSplash::class.java)
                        } else {
                            AdsSplash(
                                true,
                                "native_splash",
                                10000L
                            )
                        }
                    } catch (e: Exception) {
                        // Any parse error is printed and then answered with the default, so
                        // splashAd is never left unassigned by this block.
                        e.printStackTrace()
                        AdsSplash(
                            true,
                            "native_splash",
                            10000L
                        )
                    }

                // This flag is cleared after every successful read, and the fallback branch below
                // runs only while it is true.
                isRemoteSuccess = false

            }
        } else {
            // Fetch failed: fall back to default ad settings
            AppUtils.getSpManager().apply {
                // Because a successful fetch clears isRemoteSuccess, a failed fetch after one
                // writes none of these defaults, and the values from the last successful fetch
                // stay in place.
                if (isRemoteSuccess) {
                    // The fallback turns the master flag and every per-slot ad flag on.
                    isEnableAllAdsState = true
                    isEnableA001State = true
                    isEnableA002State = true
                    isEnableA003State = true
                    isEnableB001State = true
                    isEnableB002State = true
                    isEnableB003State = true
                    isEnableB004State = true
                    isEnableB005State = true
                    isEnableN001State = true
                    isEnableN002State = true
                    isEnableN003State = true
                    isEnableN004State = true
                    isEnableN005State = true
                    isEnableN006State = true
                    isEnableN008State = true
                    isEnableN009State = true
                    isEnableN010State = true
                    isEnableN011State = true
                    isEnableN012State = true
                    isEnableN013State = true
                    isEnableN014State = true
                    isEnableN015State = true
                    isEnableN016State = true
                    isEnableN017State = true
                    isEnableN018State = true
                    isEnableN019State = true
                    isEnableN020State = true
                    isEnableI001State = true
                    isEnableI002State = true
                    isEnableI003State = true
                    isEnableI004State = true
                    isEnableI005State = true
                    isEnableI006State = true
                    // The splash fallback is a JSON array of three inter entries, kept in the same
                    // string form that load_ads_splash supplies.
                    splashAdConfig = "[" +
                            "{\"type\":\"inter\",\"adunit\":\"ca-app-pub-0000000000000000/0000000000\"}," +
                            "{\"type\":\"inter\",\"adunit\":\"ca-app-pub-0000000000000000/0000000000\"}," +
                            "{\"type\":\"inter\",\"adunit\":\"ca-app-pub-0000000000000000/0000000000\"}" +
                            "]"
                    // Unlike the splash value, this fallback is a JSON object with an enable flag
                    // and a list_ads array of three inter entries.
                    adsAfterOnboardingConfig = "{\"enable\":true, " +
                            "\"list_ads\": [" +
                            "{\"type\":\"inter\",\"adunit\":\"ca-app-pub-0000000000000000/0000000000\"}," +
                            "{\"type\":\"inter\",\"adunit\":\"ca-app-pub-0000000000000000/0000000000\"}," +
                            "{\"type\":\"inter\",\"adunit\":\"ca-app-pub-0000000000000000/0000000000\"}]}"

                    isShowR001 = true
                    isShowCollapsibleBanner = false
                    // This is already in milliseconds, matching the seconds-times-1000 scale of
                    // the remote path, so it means 10 seconds.
                    timeReloadBannerInApp = 10000
                    uiMetaEnabled = false
                }
            }
        }
    }

    companion object {
        /**
         * Callers share this single loader, so the instance fields it fills are read through it.
         */
        val instance = RemoteConfigLoader()
        /**
         * Because splashAd lives in the companion, it is shared by all loaders; it starts with the
         * same default that fetchRemoteConfig uses for a blank or malformed ad_splash_native.
         */
        var splashAd: AdsSplash = AdsSplash(
            true,
            "native_splash",
            10000L
        )

        /**
         * Reads and parses themes.json from the app assets on every call, with no caching, so a
         * missing file or malformed JSON throws to the caller.
         */
        fun loadThemes(): ArrayList<ThemeInfo> {
            val inputStream =
                AppContextHolder.getContext().assets.open("themes.json")
            // use closes the reader, and with it the asset stream, once the text has been read.
            val json =
                inputStream.bufferedReader().use { it.readText() }
            // The anonymous TypeToken subclass keeps the List<ThemeInfo> element type, which a
            // plain class literal would lose to erasure, and the result is copied into a new
            // ArrayList.
            return ArrayList(Gson().fromJson<List<ThemeInfo>>(json, object : TypeToken<List<ThemeInfo>>() {}.type))
        }
    }
}

/** The onboarding screen's layout variant, picked by the remote "ui_onboarding" label. */
enum class OnboardingLayout(val label: String) {
    /**
     * These labels are the only strings that fetchRemoteConfig maps to a layout; any other
     * ui_onboarding value becomes UI_ONBOARDING_3.
     */
    UI_ONBOARDING_1("ui_onboarding_1"),
    UI_ONBOARDING_2("ui_onboarding_2"),
    UI_ONBOARDING_3("ui_onboarding_3")
}
