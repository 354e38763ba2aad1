/*
 * Runs the full welcome screen from its parent, then, after normal creation, preloads ads for the
 * gallery tab, battery alarm and settings placements.
 */
package vn.fenvomex.battery5.presenter.welcome

import android.os.Bundle
import ads.AdPlacementType
import ads.AdPlacements

@Suppress("WeakerAccess")
class WelcomeDupActivity : WelcomeActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AdPlacements.preload(this, AdPlacementType.GALLERY_TAB)
    AdPlacements.preload(this, AdPlacementType.BATTERY_ALARM)
    AdPlacements.preload(this, AdPlacementType.SETTINGS)
  }
}
