package adcallback

import androidx.lifecycle.lifecycleScope
import app.preview.download.PreviewAutoRefresh
import callbacks.AdCallback
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.launch
import vn.fenvomex.battery5.presenter.preview.PreviewFragment

/**
 * The preview's banner callback (kind 4): each impression or failed load restarts the banner's
 * auto-refresh, cancelling the one before.
 */
class AdLoadCallback(private val kind: Int, private val fragment: PreviewFragment) : AdCallback() {
    override fun onAdImpression() = restartRefresh()

    override fun onAdFailedToLoad(error: LoadAdError?) = restartRefresh()

    private fun restartRefresh() {
        fragment.collectJob?.cancel()
        fragment.collectJob = fragment.lifecycleScope.launch { PreviewAutoRefresh(fragment).run(this) }
    }
}
