/*
 * Carries the gateway error code and description through a Parcel as two strings, written and read
 * in the same order.
 */
package spay.sdk.domain.model.response

import android.os.Parcel
import android.os.Parcelable

/** The gateway's error body. Parcelable: it travels in the payment outcome. */
data class SPayApiError(
    val errorCode: String,
    val description: String,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(errorCode)
        dest.writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SPayApiError> {
        override fun createFromParcel(source: Parcel): SPayApiError =
            SPayApiError(source.readString().orEmpty(), source.readString().orEmpty())

        override fun newArray(size: Int): Array<SPayApiError?> = arrayOfNulls(size)
    }
}
