package theme

import W7.b

/**
 * Each property reads the JSON key named in its annotation, so keys must match the payload as
 * spelled, including animatation_url.
 */
data class ThemeInfo2(
    @b("id")
    val id: String? = null,

    @b("type")
    val type: String? = null,

    @b("font_family")
    val fontFamily: String? = null,

    @b("text_size")
    val textSize: String? = null,

    @b("text_color")
    val textColor: String? = null,

    @b("category_id")
    val categoryId: String? = null,

    @b("free")
    val free: Boolean? = null,

    @b("vip")
    val isVip: Boolean = false,

    @b("thumb_url")
    val thumbUrl: String? = null,

    @b("sound_url")
    val soundUrl: String? = null,

    @b("animatation_url")
    val animationUrl: String? = null,
) {
    /**
     * The log text names the class ThemeInfoDTO and the last field animation, not the property
     * names.
     */
    override fun toString(): String =
        "ThemeInfoDTO(id=$id, type=$type, fontFamily=$fontFamily, textSize=$textSize, textColor=$textColor, categoryId=$categoryId, free=$free, isVip=$isVip, thumbUrl=$thumbUrl, soundUrl=$soundUrl, animation=$animationUrl)"
}
