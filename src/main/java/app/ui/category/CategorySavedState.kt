/*
 * Carries CategoryView's selected index through the view-state Parcel. The parent state is written
 * first and the index after it, and the private constructor reads them back in that same order.
 */
package app.ui.category

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/** CategoryView's saved state: the index of the selected category. */
class CategorySavedState : View.BaseSavedState {
    val selectedIndex: Int

    constructor(superState: Parcelable?, selectedIndex: Int) : super(superState) {
        this.selectedIndex = selectedIndex
    }

    private constructor(source: Parcel) : super(source) {
        // super(source) has already read the parent's fields, so this matches the order in
        // writeToParcel. Changing only one side misreads the Parcel.
        selectedIndex = source.readInt()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(selectedIndex)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CategorySavedState> {
            override fun createFromParcel(source: Parcel) = CategorySavedState(source)
            override fun newArray(size: Int) = arrayOfNulls<CategorySavedState>(size)
        }
    }
}
