/*
 * Language entry that can be cloned and sent through a Parcel. writeToParcel and CREATOR must use
 * the same field order: code, name, flag marker with optional id, then the chosen flag.
 */
package vn.fenvomex.battery5.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LanguageInfo(
    var code: String? = null,
    var name: String? = null,
    var flagId: Int? = null,
    var isChoose: Boolean = false,
) : Parcelable, Cloneable {
    @kotlin.jvm.Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Makes a shallow field copy, which does not throw here because the class implements
        // Cloneable.
        return super.clone()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        // A presence marker precedes the nullable flag id
        val flagId = flagId
        if (flagId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(flagId)
        }
        dest.writeInt(if (isChoose) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LanguageInfo> {
        override fun createFromParcel(parcel: Parcel): LanguageInfo {
            // The first int decides whether a flag id follows: a marker of 0 gives null, and no id
            // is read.
            return LanguageInfo(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LanguageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
