package app.ui.base

import android.os.Bundle
import androidx.fragment.app.Y_2
import androidx.fragment.app.activityViewModels
import app.main.callbacks.MainViewModel
import app.util.AppUtils
import common.BaseFragment
import event.Event
import event.EventListener
import insets.InsetsController
import media.MusicPlayer
import navigation.NavigationUtils
import player.PlayerFacade
import vn.fenvomex.battery5.presenter.main.MainActivity

abstract class BaseMediaFragment(layoutId: Int) : BaseFragment(layoutId), EventListener {

    /**
     * This must be assigned before playFile or the first onPause. onPause is final and always uses
     * it.
     */
    lateinit var musicPlayer: MusicPlayer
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
        get() = mainActivityLazy.value

    open fun resetBackStack() {
        val fm = mainActivity.s()
        fm.v(Y_2(fm, null, -1, 0), false)
    }

    fun navigate(id: Int, data: Bundle? = null) {
        val transitions = AppUtils.getSlideTransitions()
        try {
            // Navigation failures are printed and ignored, so a bad id leaves the screen
            // unchanged.
            NavigationUtils.findNavController(this).navigate(id, data, transitions)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun playFile(path: String) {
        musicPlayer.setSource(path)
        // exoPlayer must be a PlayerFacade or this cast throws.
        val player = musicPlayer.exoPlayer as PlayerFacade
        player.verifyThread()
        player.core.verifyThread()
        val state = player.core.getState()
        val command = player.core.focusHandler.resolveCommand(state, true)

        player.core.updatePlayback(command, if (command != 1) {
            2
        } else {
            1
        }, true)
    }

    fun navigateUp() {
        try {
            NavigationUtils.findNavController(this).navigateUp()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    final override fun onPause() {
        super.onPause()

        val player = this.musicPlayer.exoPlayer as PlayerFacade
        player.verifyThread()
        player.core.verifyThread()
        val state = player.core.getState()
        val command = player.core.focusHandler.resolveCommand(state, false)

        player.core.updatePlayback(command, 1, false)

    }

    override fun onResume() {
        super.onResume()
        // The window belongs to the activity and is shared by every fragment, so insets are
        // reapplied on each resume.
        mainActivity.window?.let {
            val impl = InsetsController(it, it.decorView).impl
            impl.v()
            impl.l(2)
        }
    }

}
