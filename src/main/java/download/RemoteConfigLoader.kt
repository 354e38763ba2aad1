package download

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import core.AppContextHolder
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
    var onboardingLayout: OnboardingLayout = OnboardingLayout.UI_ONBOARDING_3
    var delayOnboardingButton: Boolean = true
    var uiLanguageModel: UiLanguageModel = UiLanguageModel(
        TYPE_LANGUAGE.UI_LANGUAGE_LAYOUT_2.value,
        BACKGROUND_LANGUAGE.WHITE.value,
        CTA_ADS_LANGUAGE.TOP.value
    )

    suspend fun fetchRemoteConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setFetchTimeoutInSeconds(30)
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        // Any exception from the fetch or activation, such as a timeout, becomes false, so this
        // suspend function never throws from here and the fallback branch runs instead.
        val isSuccess = runCatching { remoteConfig.fetchAndActivate().await() }.getOrDefault(false)

        if (isSuccess) {
            AppUtils.getSpManager().apply {
                enableAllAds = remoteConfig.getBoolean("ads_ad")

                enableA001 = remoteConfig.getBoolean("A001")
                enableA002 = remoteConfig.getBoolean("A002")
                enableA003 = remoteConfig.getBoolean("A003")
                enableB001 = remoteConfig.getBoolean("B001")
                enableB002 = remoteConfig.getBoolean("B002")
                enableB003 = remoteConfig.getBoolean("B003")
                enableB004 = remoteConfig.getBoolean("B004")
                enableB005 = remoteConfig.getBoolean("B005")
                enableN001 = remoteConfig.getBoolean("N001")
                enableN002 = remoteConfig.getBoolean("N002")
                enableN003 = remoteConfig.getBoolean("N003")
                enableN004 = remoteConfig.getBoolean("N004")
                enableN005 = remoteConfig.getBoolean("N005")
                enableN006 = remoteConfig.getBoolean("N006")
                enableN008 = remoteConfig.getBoolean("N008")
                enableN009 = remoteConfig.getBoolean("N009")
                enableN010 = remoteConfig.getBoolean("N010")
                enableN011 = remoteConfig.getBoolean("N011")
                enableN012 = remoteConfig.getBoolean("N012")
                enableN013 = remoteConfig.getBoolean("N013")
                enableN014 = remoteConfig.getBoolean("N014")
                enableN015 = remoteConfig.getBoolean("N015")
                enableN016 = remoteConfig.getBoolean("N016")
                enableN017 = remoteConfig.getBoolean("N017")
                enableN018 = remoteConfig.getBoolean("N018")
                enableN019 = remoteConfig.getBoolean("N019")
                enableN020 = remoteConfig.getBoolean("N020")
                enableI001 = remoteConfig.getBoolean("I001")
                enableI002 = remoteConfig.getBoolean("I002")
                enableI003 = remoteConfig.getBoolean("I003")
                enableI004 = remoteConfig.getBoolean("I004")
                enableI005 = remoteConfig.getBoolean("I005")
                enableI006 = remoteConfig.getBoolean("I006")
                splashAdConfig = remoteConfig.getString("load_ads_splash")
                adsAfterOnboardingConfig = remoteConfig.getString("inter_splash_LFO")
                showR001 = remoteConfig.getBoolean("R001")
                showCollapsibleBanner = remoteConfig.getBoolean("is_show_collapsive_banner")
                // The remote value is in seconds and is stored in milliseconds, so 30 becomes
                // 30000.
                timeReloadBannerInApp =
                    (remoteConfig.getLong("time_reload_banner_inapp") * 1000)
                uiMetaEnabled = remoteConfig.getBoolean("enable_ui_meta")

                twoAdsNativeOnboarding = remoteConfig.getBoolean("show_2ads_native_onboarding")
                val onboardingValue = remoteConfig.getString("ui_onboarding")
                // An empty or unknown label falls back to UI_ONBOARDING_3, the same value as the
                // field's initial default.
                onboardingLayout =
                    OnboardingLayout.values().find { it.label == onboardingValue }
                        ?: OnboardingLayout.UI_ONBOARDING_3
                delayOnboardingButton = remoteConfig.getBoolean("delay_onboarding_button")

                updateApp = remoteConfig.getString("update_app")
                // toInt keeps only the low 32 bits, so a remote value outside the Int range wraps
                // instead of being clamped.
                timeShowUpdateApp = remoteConfig.getLong("update_app_times").toInt()

                val info = Gson().fromJson<RateInfo>(
                    remoteConfig.getString("RATING_CONFIG"),
                    RateInfo::class.java
                )

                dialogRateSuccessApplyContent = info.dialogRateSuccessApplyContent
                dialogRateReturnCount = info.dialogRateReturnCount


                val uiLanguage =
                    Gson().fromJson<UiLanguageModel>(
                        remoteConfig.getString("ui_language_layout"),
                        UiLanguageModel::class.java
                    )
                // The model is rebuilt field by field, so the stored instance is not the object
                // Gson produced.
                uiLanguageModel = UiLanguageModel(
                    uiLanguage.type,
                    uiLanguage.color,
                    uiLanguage.cta
                )

                val splashJson = remoteConfig.getString("ad_splash_native")
                // A blank value or one that fails to parse yields the same default as the
                // companion's initial splashAd, so splashAd is always non-null after a successful
                // fetch.
                splashAd =
                    try {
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
                        e.printStackTrace()
                        AdsSplash(
                            true,
                            "native_splash",
                            10000L
                        )
                    }

                remoteSuccess = false

            }
        } else {
            // Fetch failed: fall back to default ad settings
            AppUtils.getSpManager().apply {
                if (remoteSuccess) {
                    enableAllAds = true
                    enableA001 = true
                    enableA002 = true
                    enableA003 = true
                    enableB001 = true
                    enableB002 = true
                    enableB003 = true
                    enableB004 = true
                    enableB005 = true
                    enableN001 = true
                    enableN002 = true
                    enableN003 = true
                    enableN004 = true
                    enableN005 = true
                    enableN006 = true
                    enableN008 = true
                    enableN009 = true
                    enableN010 = true
                    enableN011 = true
                    enableN012 = true
                    enableN013 = true
                    enableN014 = true
                    enableN015 = true
                    enableN016 = true
                    enableN017 = true
                    enableN018 = true
                    enableN019 = true
                    enableN020 = true
                    enableI001 = true
                    enableI002 = true
                    enableI003 = true
                    enableI004 = true
                    enableI005 = true
                    enableI006 = true
                    splashAdConfig = "[" +
                            "{\"type\":\"inter\",\"adunit\":\"ca-app-pub-0000000000000000/0000000000\"}," +
                            "{\"type\":\"inter\",\"adunit\":\"ca-app-pub-0000000000000000/0000000000\"}," +
                            "{\"type\":\"inter\",\"adunit\":\"ca-app-pub-0000000000000000/0000000000\"}" +
                            "]"
                    adsAfterOnboardingConfig = "[\"enable\":true, " +
                            "\"list_ads\": [" +
                            "{\"type\":\"inter\",\"adunit\":\"ca-app-pub-0000000000000000/0000000000\"}," +
                            "{\"type\":\"inter\",\"adunit\":\"ca-app-pub-0000000000000000/0000000000\"}," +
                            "{\"type\":\"inter\",\"adunit\":\"ca-app-pub-0000000000000000/0000000000\"}]]"

                    showR001 = true
                    showCollapsibleBanner = false
                    // This uses the same millisecond unit as the remote path, so 10000 means a 10
                    // second reload interval.
                    timeReloadBannerInApp = 10000
                    uiMetaEnabled = false
                }
            }
        }
    }

    /**
     * splashAd lives in the companion, so it is shared by every RemoteConfigLoader, not only
     * instance, and each successful fetch overwrites it.
     */
    companion object {
        val instance = RemoteConfigLoader()
        var splashAd: AdsSplash = AdsSplash(
            true,
            "native_splash",
            10000L
        )

        /**
         * The bundled themes.json asset is read and parsed again on every call. A missing asset
         * throws from open, and use closes the reader even when reading fails.
         */
        fun loadThemes(): ArrayList<ThemeInfo> {
            val inputStream =
                AppContextHolder.getContext().assets.open("themes.json")
            val json =
                inputStream.bufferedReader().use { it.readText() }
            // The parsed list is copied into an ArrayList to match the declared return type.
            return ArrayList(Gson().fromJson<List<ThemeInfo>>(json, object : TypeToken<List<ThemeInfo>>() {}.type))
        }
    }
}
