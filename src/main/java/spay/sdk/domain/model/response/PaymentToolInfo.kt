/*
 * Writes a payment tool into a Parcel field by field, and createFromParcel reads them back in the
 * same order. A new field must be added to both methods at the same position, or every later field
 * is read shifted.
 */
package spay.sdk.domain.model.response

import android.os.Parcel
import android.os.Parcelable

/** One of the user's payment tools (a card). */
data class PaymentToolInfo(
    val productName: String,
    val paymentId: Int,
    val priorityCard: Boolean,
    val paymentSourceType: String,
    val financialProductId: String?,
    val cardNumber: String?,
    val paymentSystemType: String?,
    val cardLogoUrl: String?,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productName)
        dest.writeInt(paymentId)
        // The flag travels as an int: true is written as 1 and false as 0, and reading compares
        // the value with 1.
        dest.writeInt(if (priorityCard) 1 else 0)
        dest.writeString(paymentSourceType)
        dest.writeString(financialProductId)
        dest.writeString(cardNumber)
        dest.writeString(paymentSystemType)
        dest.writeString(cardLogoUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentToolInfo> {
        override fun createFromParcel(source: Parcel): PaymentToolInfo = PaymentToolInfo(
            source.readString().orEmpty(),
            source.readInt(),
            source.readInt() == 1,
            source.readString().orEmpty(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
        )

        override fun newArray(size: Int): Array<PaymentToolInfo?> = arrayOfNulls(size)
    }
}
