/*
 * Shows exclusive themes in a three-column grid and wires up back and reward buttons. The grid's
 * adapter starts with an empty list and is filled by ThemesCollector from the view model's
 * themesFlow, which is collected only while the activity is started. onCreate runs the base
 * onCreate and then prepares the component manager's creation-extras holder, and onDestroy clears
 * those extras. onPostSetup logs a first-open event, binds the list, preloads the rewarded ad and
 * sets debounced click handlers.
 */
package vn.fenvomex.battery5.presenter.exclusive

import analytics.Analytics
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base.BaseActivity
import app.binding.RewardBindingBase
import androidx.lifecycle.ViewModelLazy
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import dimanager.ViewModelFactories
import rewarded.RewardedAdGate
import components.ComponentManager
import contracts.ComponentProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import holders.CreationExtrasHolder
import helper.InjectionListener
import exclusive.themes.ExclusiveClickHandler
import exclusive.themes.ThemeAdapter
import themes.ThemesCollector
import exclusive.themes.ThemesViewModel
import themes.ViewModelProducer
import util.collectWhenStarted
import util.getSpManager
import util.setDebouncedClickListener

class ExclusiveContentActivity : BaseActivity<RewardBindingBase>(R.layout.activity_exclusive_content), ComponentProvider {
    var savedStateHolder: CreationExtrasHolder? = null
    @Volatile
    var activityComponentManager: ComponentManager? = null
    /**
     * Monitor for the double-checked creation, so at most one ComponentManager is built.
     */
    val componentManagerLock = Any()
    var injected = false

    init {
        addContextListener(InjectionListener(this, 2))
    }

    /**
     * Creates the ThemesViewModel on first access of value. Following ViewModelLazy's parameter
     * order, the three producers supply the store, the factory and the creation extras.
     */
    private val viewModelLazy = ViewModelLazy<ThemesViewModel>(
        ThemesViewModel::class,
        ViewModelProducer(this, 1),
        ViewModelProducer(this, 0),
        ViewModelProducer(this, 2)
    )
    /**
     * Starts empty, so the grid shows nothing until the themes flow emits.
     */
    val contentAdapter = ThemeAdapter().apply {
        this.themes = emptyList()
    }

    fun componentManager(): ComponentManager {
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ComponentManager(this)
                }
            }
        }
        return activityComponentManager!!
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * The base onCreate runs first. The holder is then stored, and its extras are filled only when
     * the application provides components and the holder needs them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is ComponentProvider) {
            val holder = componentManager().savedStateHolder()
            savedStateHolder = holder
            if (holder.needsExtras()) {
                holder.extras = defaultViewModelCreationExtras as MutableCreationExtras
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the extras after the base destroy so the holder does not keep this activity's
        // extras.
        savedStateHolder?.extras = null
    }

    override fun onPostSetup() {
        // Tracking view
        if (getSpManager().isFirstOpenApp) {
            Analytics.logEvent(null, "ufo_exclusive")
        }
        getBinding<RewardBindingBase>().apply {
            // Adapter recycler view
            val gridLayoutManager = GridLayoutManager(this@ExclusiveContentActivity, 3)
            exclusiveContentList.apply {
                layoutManager = gridLayoutManager
                adapter = contentAdapter
            }
            // Collects only while the activity is at least started; the first access of
            // viewModelLazy.value here creates the view model.
            collectWhenStarted(
                this@ExclusiveContentActivity,
                viewModelLazy.value.themesFlow,
                ThemesCollector(this@ExclusiveContentActivity, null)
            )
            // Preloaded here so that a reward ad can be ready before the reward button is pressed.
            RewardedAdGate.preload(this@ExclusiveContentActivity)
            // Button action
            backBtn.setDebouncedClickListener(ExclusiveClickHandler(this@ExclusiveContentActivity, 0))
            // RewardingButton
            getRewardBtn.setDebouncedClickListener(ExclusiveClickHandler(this@ExclusiveContentActivity, 1))
        }
    }
}
