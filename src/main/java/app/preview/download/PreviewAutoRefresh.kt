/*
 * Waits for the stored banner reload interval, then reloads the preview fragment's ad.
 */
package app.preview.download

import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import vn.fenvomex.battery5.presenter.preview.PreviewFragment

/**
 * 等待横幅重新加载间隔后，若作用域仍处于活跃状态则刷新广告。
 */
class PreviewAutoRefresh(private val previewFragment: PreviewFragment) {
    suspend fun run(scope: CoroutineScope) {
        delay(AppUtils.getSpManager().timeReloadBannerInApp)
        // Skips the reload if the passed scope stopped during the wait.
        if (scope.isActive) {
            previewFragment.adManager.reloadAd()
        }
    }
}
