/*
 * Holds one ad placement's settings for GateConfig; native enablement mirrors loadOnStart and
 * banner enablement mirrors canShow.
 */
package ads

import network.gate.GateConfig

class AdConfig(
    val loadOnStart: Boolean,
    val placement: Int,
    val idAds: String,
    val canShow: Boolean,
) : GateConfig {
    var adIdHighFloor: String = ""
    var listId: List<String> = emptyList()
    var nativeAds: List<GateConfig.NativeSizeConfig> = emptyList()
    override val isNativeEnabled: Boolean get() = loadOnStart
    override val isBannerEnabled: Boolean get() = canShow
}
