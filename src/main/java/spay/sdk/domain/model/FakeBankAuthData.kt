/*
 * Carries the sandbox bank's reply across an Intent. writeToParcel writes the four fields in
 * declaration order and CREATOR reads them back in that order, so the two must change together.
 */
package spay.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

/** The sandbox bank's answer. Parcelable: it goes into an Intent extra. */
data class FakeBankAuthData(
    val isAuthDataReceived: Boolean,
    val state: String?,
    val nonce: String?,
    val bankInvoiceId: String,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as 1 or 0, and reading treats only 1 as true.
        dest.writeInt(if (isAuthDataReceived) 1 else 0)
        dest.writeString(state)
        dest.writeString(nonce)
        dest.writeString(bankInvoiceId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FakeBankAuthData> {
        /**
         * A null bankInvoiceId reads back as an empty string.
         */
        override fun createFromParcel(source: Parcel): FakeBankAuthData = FakeBankAuthData(
            source.readInt() == 1,
            source.readString(),
            source.readString(),
            source.readString().orEmpty(),
        )

        override fun newArray(size: Int): Array<FakeBankAuthData?> = arrayOfNulls(size)
    }
}
