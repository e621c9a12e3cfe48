/*
 * Wraps an optional suspend action so it can go wherever a Parcelable is required. Nothing is
 * written to the parcel, so CREATOR always rebuilds an instance whose action is null.
 */
package spay.sdk.internal

import android.os.Parcel
import android.os.Parcelable

internal class ActionParcelable(val action: (suspend () -> Unit)?) : Parcelable {

    /**
     * Used by the creator when restoring from a parcel.
     */
    constructor() : this(null)

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionParcelable> = ParcelableCreator()
    }

    override fun describeContents() = 0

    // The action is not written; a restored instance carries none.
    override fun writeToParcel(out: Parcel, flags: Int) = Unit

    class ParcelableCreator : Parcelable.Creator<ActionParcelable> {

        override fun createFromParcel(parcel: Parcel) = ActionParcelable()

        override fun newArray(size: Int) = arrayOfNulls<ActionParcelable>(size)
    }
}
