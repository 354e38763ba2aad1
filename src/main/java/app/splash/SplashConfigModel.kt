/*
 * Carries a splash ad's type and ad unit id so they can be sent through a Parcel. writeToParcel
 * writes type then adId, and CREATOR reads them back in that same order.
 */
package app.splash

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class SplashConfigModel(
    @field:SerializedName("type") val type: String,
    @field:SerializedName("adunit") val adId: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(type)
        writeString(adId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SplashConfigModel> = object : Parcelable.Creator<SplashConfigModel> {
            // The read order must match the write order, and a null string read back becomes
            // empty.
            override fun createFromParcel(source: Parcel) = SplashConfigModel(source.readString() ?: "", source.readString() ?: "")
            override fun newArray(size: Int) = arrayOfNulls<SplashConfigModel>(size)
        }
    }
}
