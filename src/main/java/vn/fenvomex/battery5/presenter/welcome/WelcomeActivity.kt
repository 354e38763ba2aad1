/*
 * Shows a grid of welcome items and enables a continue button once something is selected, working
 * in two modes chosen by viewModel.isDuplicate. When isDuplicate is false, the view-model's scope
 * runs LoadItemsJob to fill the list. Tapping an item then opens WelcomeDupActivity with that
 * index and finishes this screen. When isDuplicate is true, the saved index is re-selected
 * instead, and taps toggle selection in place. Item updates reach the screen through
 * ItemsCollector, which collects viewModel.itemsFlow while the activity is started.
 */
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
import app.util.AppUtils
import app.util.AppUtils.Companion.collectWhenStarted
import vn.fenvomex.battery5.BatteryApplication.Companion.preferences
import app.ui.base.BaseActivity.Companion.launch
import androidx.core.os.bundleOf
import vn.fenvomex.battery5.domain.model.WelcomeInfo
import welcome.ItemsCollector
import welcome.LoadItemsJob
import welcome.WelcomeAdapter
import welcome.WelcomeViewModel
import welcome.toggleSelection

open class WelcomeActivity : BaseActivity<BaseCollectionBinding>(R.layout.welcome_activity) {
  companion object {
    const val DEFAULT_INDEX = 0
  }

  val viewModel: WelcomeViewModel by viewModels()
  val adapter: WelcomeAdapter by lazy {
    WelcomeAdapter()
  }
  private val adManager: AdManager by lazy {
    AdManager(this)
  }

  /**
   * The button's state is only as fresh as the last call, so this must run again after any change
   * to viewModel.hasSelection.
   */
  fun updateContinueButton() {
    binding.continueTxt.isEnabled = viewModel.hasSelection
    binding.continueTxt.setTextColor(
      AppUtils.getColorRes(
        if (viewModel.hasSelection) R.color.color_33FFA9 else R.color.galley_disable_color
      )
    )
  }

  override fun onSetupComplete() {
    collectWhenStarted(viewModel.itemsFlow, ItemsCollector(this))
  }

  override fun onDestroy() {
    // The listener object captures this activity, so clearing it stops clicks from reaching an
    // activity that is being destroyed.
    adapter.listener = null
    super.onDestroy()
  }

  override fun onPostSetup() {
    // First-open events are logged only while preferences.isFirstOpenApp holds, with a separate
    // event name for the duplicate mode.
    if (preferences.isFirstOpenApp) {
      if (viewModel.isDuplicate) {
        Analytics.logEvent(null, "ufo_welcome_dup")
      } else {
        Analytics.logEvent(null, "ufo_welcome")
      }
    }
    // ads
    adManager.setPlacement("native_welcome")

    adManager.load()

    // list data
    val layoutType = LayoutType.GRIDLAYOUT_VERTICAL

    val savedIndex = viewModel.selectedIndex
    // Duplicate mode restores the selected index rather than loading items, and a null index
    // leaves nothing selected; the other mode starts the load job.
    if (viewModel.isDuplicate) {
      if (savedIndex != null) {
        viewModel.toggleSelection(this, savedIndex)
      }
    } else {
      viewModel.viewModelScope.launch(block = LoadItemsJob(viewModel, this))
    }

    binding.collectionView.setupLayout(layoutType)
    binding.collectionView.setBaseAdapter(adapter)

    updateContinueButton()

    AppUtils.setDebouncedClickListener(binding.continueTxt) {
      viewModel.onContinue(this)
    }
    // In duplicate mode the index is stored before toggling, so selectedIndex tracks the last tap;
    // otherwise the index travels in the bundle to WelcomeDupActivity, and (0, 0) suppresses the
    // transition animation.
    adapter.listener = object : WelcomeAdapter.Listener {
      override fun onClickItem(item: WelcomeInfo, index: Int, isSelected: Boolean) {
        val activity = this@WelcomeActivity
        if (activity.viewModel.isDuplicate) {
          activity.viewModel.selectedIndex = index
          activity.viewModel.toggleSelection(activity, index)
        } else {
          launch(activity, WelcomeDupActivity::class.java, bundleOf("IS_DUP_KEY" to true, "INDEX_KEY_SELECT" to index))
          activity.finish()
          activity.overridePendingTransition(0, 0)
        }
      }
    }

    // Launch events are logged on every setup, unlike the first-open events above.
    if (!viewModel.isDuplicate) {
      Analytics.logEvent(null, "launch_welcome")
    } else {
      Analytics.logEvent(null, "launch_welcome_dup")
    }
  }
}
