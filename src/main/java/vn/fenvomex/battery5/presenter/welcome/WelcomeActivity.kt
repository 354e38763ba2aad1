package vn.fenvomex.battery5.presenter.welcome

import ads.AdManager
import analytics.Analytics
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseActivity
import app.binding.BaseCollectionBinding
import collection.scroll.LayoutType
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import kotlinx.coroutines.launch
import utils.collectWhenStarted
import utils.getColorRes
import vn.fenvomex.battery5.BatteryApplication.Companion.preferences
import utils.setDebouncedClickListener
import welcome.ItemsCollector
import welcome.LoadItemsJob
import welcome.ToggleSelectionJob
import welcome.WelcomeAdapter
import welcome.WelcomeItem
import welcome.WelcomeViewModel

/**
 * Open so that WelcomeDupActivity can reuse the whole welcome flow.
 */
open class WelcomeActivity : BaseActivity<BaseCollectionBinding>(R.layout.welcome_activity) {
  companion object {
    const val DEFAULT_INDEX = 0
  }

  val viewModel: WelcomeViewModel by viewModels()
  private val adapter: WelcomeAdapter by lazy {
    WelcomeAdapter()
  }
  private val tracker: AdManager by lazy {
    AdManager(this)
  }

  fun updateContinueButton() {
    binding.continueTxt.isEnabled = viewModel.hasSelection
    binding.continueTxt.setTextColor(
      getColorRes(
        if (viewModel.hasSelection) R.color.color_33FFA9 else R.color.galley_disable_color
      )
    )
  }

  override fun onSetupComplete() {
    collectWhenStarted(viewModel.itemsFlow, ItemsCollector(this))
  }

  override fun onDestroy() {
    // The listener captures this activity, so it is cleared before teardown to keep the adapter
    // from holding a destroyed activity.
    adapter.listener = null
    super.onDestroy()
  }

  override fun onPostSetup() {
    // These events are logged only when the preference flag is on. The launch events below are
    // always logged.
    if (preferences.isFirstOpenApp) {
      if (viewModel.isDuplicate) {
        Analytics.logEvent(null, "ufo_welcome_dup")
      } else {
        Analytics.logEvent(null, "ufo_welcome")
      }
    }
    // ads
    tracker.setPlacement("native_welcome")

    tracker.load()

    // list data
    val layoutType = LayoutType.GRIDLAYOUT_VERTICAL

    // A duplicate screen does not reload the items. It only re-applies the previous selection, and
    // only if one was saved. A first screen loads the items instead.
    val savedIndex = viewModel.selectedIndex
    if (viewModel.isDuplicate) {
      if (savedIndex != null) {
        viewModel.viewModelScope.launch(block = ToggleSelectionJob(viewModel, this, savedIndex))
      }
    } else {
      viewModel.viewModelScope.launch(block = LoadItemsJob(viewModel, this))
    }

    binding.collectionView.setupLayout(layoutType)
    binding.collectionView.setBaseAdapter(adapter)

    // Sets the button state before any item is tapped. With no selection, it starts disabled and
    // grey.
    updateContinueButton()

    binding.continueTxt.setDebouncedClickListener {
      viewModel.onContinue(this)
    }
    adapter.listener = object : WelcomeAdapter.Listener {
      override fun onClickItem(item: WelcomeItem, index: Int, isSelected: Boolean) {
        viewModel.viewModelScope.launch(block = ToggleSelectionJob(viewModel, this@WelcomeActivity, index))
      }
    }

    if (!viewModel.isDuplicate) {
      Analytics.logEvent(null, "launch_welcome")
    } else {
      Analytics.logEvent(null, "launch_welcome_dup")
    }
  }
}
