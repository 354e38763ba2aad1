// Stand-in for the ad maker's native-ad library (not served): the screens' ad placements.
package ads

enum class AdPlacementType {
    LANGUAGE_1, LANGUAGE_2, ONBOARDING, ONBOARDING_FULL, WELCOME, PERMISSION, GALLERY_TAB,
    BATTERY_ALARM, BATTERY_INFO, SETTINGS, CHARGING, EXIT, SAVE
}
