/*
 * Holds one theme record that Gson reads from JSON, with each field bound to the snake_case key in
 * its annotation.
 */
package theme

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON leaves its field null, or false
 * for vip. The animation field binds to the key animatation_url, which a rename must keep, and
 * text size arrives as a string.
 */
data class ThemeInfoDTO(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("font_family")
    val fontFamily: String? = null,

    @SerializedName("text_size")
    val textSize: String? = null,

    @SerializedName("text_color")
    val textColor: String? = null,

    @SerializedName("category_id")
    val categoryId: String? = null,

    @SerializedName("free")
    val free: Boolean? = null,

    @SerializedName("vip")
    val isVip: Boolean = false,

    @SerializedName("thumb_url")
    val thumbUrl: String? = null,

    @SerializedName("sound_url")
    val soundUrl: String? = null,

    @SerializedName("animatation_url")
    val animationUrl: String? = null,
) {
    /**
     * The log text names the last field animation, not animationUrl.
     */
    override fun toString(): String =
        "ThemeInfoDTO(id=$id, type=$type, fontFamily=$fontFamily, textSize=$textSize, textColor=$textColor, categoryId=$categoryId, free=$free, isVip=$isVip, thumbUrl=$thumbUrl, soundUrl=$soundUrl, animation=$animationUrl)"
}
