/*
 * Describes one theme's style, media URLs and flags, and can move between Android components as a
 * Parcelable or be copied with clone(). writeToParcel and Creator.createFromParcel must handle the
 * same fields in the same order, since a Parcel is read back strictly in sequence. Nullable
 * Booleans are written as a presence int followed by the value, so a null costs one int and a set
 * value two.
 */
package vn.fenvomex.battery5.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ThemeInfo(
    var id: String? = null,
    var type: String? = null,
    var fontFamily: String? = null,
    var textSize: String? = null,
    var textColor: String? = null,
    var categoryId: String? = null,
    var free: Boolean? = null,
    var isVip: Boolean = false,
    var thumbUrl: String? = null,
    var soundUrl: String? = null,
    var animationUrl: String? = null,
    var fromRemote: Boolean? = false
) : Parcelable, Cloneable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThemeInfo> = Creator()
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        // Object.clone copies each field's reference into a new instance, so both objects share
        // the same String instances.
        return super.clone()
    }

    override fun describeContents(): Int {
        // 0 means the parcel carries no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(fontFamily)
        parcel.writeString(textSize)
        parcel.writeString(textColor)
        parcel.writeString(categoryId)
        // For example, free = true writes 1 then 1, free = false writes 1 then 0, and null writes
        // only 0.
        if (free == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (free!!) 1 else 0)
        }
        // isVip is non-null, so it takes a single int with no presence marker.
        parcel.writeInt(if (isVip) 1 else 0)

        parcel.writeString(thumbUrl)
        parcel.writeString(soundUrl)
        parcel.writeString(animationUrl)

        if (fromRemote == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (fromRemote!!) 1 else 0)
        }

    }

    class Creator : Parcelable.Creator<ThemeInfo> {
        override fun createFromParcel(parcel: Parcel): ThemeInfo? {
            // Each read here must match the matching write in writeToParcel; reordering either
            // side shifts every later field.
            val id: String? = parcel.readString()
            val type: String? = parcel.readString()
            val fontFamily: String? = parcel.readString()
            val textSize: String? = parcel.readString()
            val textColor: String? = parcel.readString()
            val categoryId: String? = parcel.readString()
            // A leading 0 marks a null value; otherwise the next int holds the flag
            val isFree: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            val isVip = parcel.readInt() != 0

            val thumbUrl = parcel.readString()
            val soundUrl = parcel.readString()
            val animationUrl = parcel.readString()

            // fromRemote uses the same presence-then-value encoding as free, so a null written
            // here reads back as null.
            val fromRemote: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            val entry = ThemeInfo(
                id,
                type,
                fontFamily,
                textSize,
                textColor,
                categoryId,
                isFree,
                isVip, thumbUrl,
                soundUrl,
                animationUrl, fromRemote
            )

            return entry
        }

        override fun newArray(size: Int): Array<ThemeInfo?>? {
            // Parcelable.Creator must supply this typed array factory; slots start null and are
            // filled by the caller.
            return arrayOfNulls(size)
        }
    }

}
