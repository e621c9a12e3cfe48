/*
 * Carries merchant order data between Android components as a Parcelable. The parcel constructor
 * reads the five strings in the same order that writeToParcel writes them, so both must change
 * together.
 */
package spay.sdk.internal

import android.os.Parcel
import android.os.Parcelable

internal data class MerchantDataWithOrderId(
    val authorization: String,
    val merchantLogin: String?,
    val orderId: String,
    var appPackage: String,
    val language: String?,
) : Parcelable {
    /**
     * authorization, orderId and appPackage are read with !!, so a parcel holding null for any of
     * them throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(authorization)
            writeString(merchantLogin)
            writeString(orderId)
            writeString(appPackage)
            writeString(language)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MerchantDataWithOrderId> {
        override fun createFromParcel(parcel: Parcel): MerchantDataWithOrderId {
            return MerchantDataWithOrderId(parcel)
        }

        override fun newArray(size: Int): Array<MerchantDataWithOrderId?> {
            return arrayOfNulls(size)
        }
    }

}
