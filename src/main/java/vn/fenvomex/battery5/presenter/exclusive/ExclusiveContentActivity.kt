package vn.fenvomex.battery5.presenter.exclusive

import analytics.Analytics
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base.BaseActivity
import app.binding.RewardBindingBase
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import com.google.android.gms.internal.measurement.z1_2
import exclusive.themes.ExclusiveClickHandler
import exclusive.themes.ThemeAdapter
import exclusive.themes.ThemesViewModel
import app.util.AppUtils
import app.util.AppUtils.Companion.collectWhenStarted
import app.util.AppUtils.Companion.getSpManager

/**
 * Shows exclusive themes in a grid fed by ThemesViewModel.themes. The back and reward buttons
 * use ExclusiveClickHandler modes 0 and 1.
 */
class ExclusiveContentActivity : BaseActivity<RewardBindingBase>(R.layout.activity_exclusive_content) {

    private val viewModelLazy = ViewModelLazy(
        ThemesViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    /**
     * The adapter starts empty until themes emits.
     */
    private val contentAdapter = ThemeAdapter().apply {
        this.themes = emptyList()
    }

    override fun onPostSetup() {
        // Tracking view
        if (getSpManager().isFirstOpenApp) {
            Analytics.logEvent(null, "ufo_exclusive")
        }
        binding.apply {
            // Adapter recycler view
            val gridLayoutManager = GridLayoutManager(this@ExclusiveContentActivity, 3)
            exclusiveContentList.apply {
                layoutManager = gridLayoutManager
                adapter = contentAdapter
            }
            // viewModelLazy.value creates or fetches the view model here, on first access.
            collectWhenStarted(viewModelLazy.value.themes) { themes ->
                contentAdapter.themes = themes
                contentAdapter.notifyDataSetChanged()
            }
            z1_2.h(this@ExclusiveContentActivity)
            // Button action
            AppUtils.setDebouncedClickListener(backButton, ExclusiveClickHandler(this@ExclusiveContentActivity, 0))
            // RewardingButton
            AppUtils.setDebouncedClickListener(getRewardButton, ExclusiveClickHandler(this@ExclusiveContentActivity, 1))
        }
    }
}
