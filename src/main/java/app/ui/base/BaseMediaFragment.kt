package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import app.main.callbacks.MainViewModel
import app.util.AppUtils
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import common.BaseFragment
import event.Event
import event.EventListener
import media.MusicPlayer
import vn.fenvomex.battery5.presenter.main.MainActivity

abstract class BaseMediaFragment<T : ViewDataBinding>(layoutId: Int) : BaseFragment<T>(layoutId), EventListener {

    /**
     * This must be assigned before playFile; fragments that play nothing never set it.
     */
    lateinit var musicPlayer: MusicPlayer

    /** A screen that plays a theme's sound sets this: its player lives and is released with it. */
    open val playsSound = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (playsSound) musicPlayer = MusicPlayer(requireContext())
    }

    override fun onDestroy() {
        if (playsSound) musicPlayer.exoPlayer.release()
        super.onDestroy()
    }
    /**
     * Hosting this fragment outside MainActivity throws ClassCastException on first access.
     */
    val mainActivityLazy = lazy {
        requireActivity() as MainActivity
    }
    private val mainViewModel: MainViewModel by activityViewModels()
    override fun onEvent(event: Event) {
    }

    val mainActivity: MainActivity
        @JvmName("mainActivityValue")
        get() = mainActivityLazy.value

    // The host under the other names the screens use.
    fun mainActivity(): MainActivity = mainActivity
    fun getMainActivity(): MainActivity = mainActivity
    fun requireMainActivity(): MainActivity = mainActivity
    fun hostActivity(): MainActivity = mainActivity

    fun requireBinding(): T = binding

    @Suppress("UNCHECKED_CAST")
    fun <B> binding(): B = binding as B

    /** The state shared by the main screen's fragments. */
    fun sharedState(): MainViewModel = mainViewModel

    // Setup hooks, run once the view exists, after setupViews, observeViewModel and onViewReady.
    open fun setupContent() {}
    open fun setupPreview() {}
    open fun setupListeners() {}
    open fun observeState() {}

    // Hooks a screen calls from its own setup.
    open fun onSetupViews() {}
    open fun afterSetup() {}
    open fun initData() {}

    /**
     * Back on a screen: navigateToHome, whose default is navigateHome, whose default goes up the
     * navigation back stack, or calls resetBackStack on the first screen (Home); a screen
     * overrides the one it names.
     */
    open fun navigateToHome() {
        navigateHome()
    }

    open fun navigateHome() {
        if (findNavController().previousBackStackEntry != null) navigateUp() else resetBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContent()
        setupPreview()
        setupListeners()
        observeState()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateToHome()
            }
        })
    }

    /** Pops the navigation back stack down to [destinationId], or opens it when it is not there. */
    fun resetBackStack(destinationId: Int) {
        if (!findNavController().popBackStack(destinationId, false)) navigate(destinationId)
    }

    fun navigateTo(id: Int) = navigate(id)

    fun goBack() = navigateUp()

    open fun resetBackStack() {
        mainActivity.supportFragmentManager.popBackStack()
    }

    fun navigate(id: Int, data: Bundle? = null) {
        val transitions = AppUtils.getSlideTransitions()
        try {
            // Navigation failures are printed and ignored, so a bad id leaves the screen
            // unchanged.
            findNavController().navigate(id, data, transitions)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun playFile(path: String) {
        musicPlayer.setSource(path)
        musicPlayer.exoPlayer.playWhenReady = true
    }

    fun navigateUp() {
        try {
            findNavController().navigateUp()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    final override fun onPause() {
        super.onPause()
        // Pauses the sound, if this fragment plays one
        if (::musicPlayer.isInitialized) {
            musicPlayer.exoPlayer.playWhenReady = false
        }

    }

    override fun onResume() {
        super.onResume()
        // The window belongs to the activity and is shared by every fragment, so insets are
        // reapplied on each resume.
        mainActivity.window?.let {
            val controller = WindowCompat.getInsetsController(it, it.decorView)
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.navigationBars())
        }
    }

}
