/*
 * Applies a new AdState to the views and, for a Loaded ad, fills the native view. The native
 * container's flag is true only if the state isn't Reset and a native is shown. The shimmer's flag
 * is true only while Loading with no shimmerTarget.
 */
package ads

import app.adhelper.AdHelper
import app.ads2.AdState

internal fun AdManager.handleAdState(result: AdState) {
    nativeContainer?.let { container ->
        hideContainer(
            container,
            result !is AdState
                .Reset && isNativeShown()
        )
    }

    shimmerContainer?.let {
        hideContainer(
            it,
            result is AdState.Loading && shimmerTarget == null
        )
    }

    when (result) {
        is AdState.Loaded -> {
            // Both containers are needed to populate; if either is null the loaded ad is not put
            // into a view.
            if (nativeContainer != null && shimmerContainer != null) {
                AdHelper.getInstance()
                    .populateNativeAdView(
                        activity,
                        result.ad,
                        nativeContainer,
                        shimmerContainer
                    )

                AdHelper.getInstance().startShowTime
            }
            if (hasHighFloor) when (highFloorOption) {
                else -> Unit
            }
        }

        else -> Unit
    }
}
