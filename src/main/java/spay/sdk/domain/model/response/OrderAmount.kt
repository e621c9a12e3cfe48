/*
 * Holds an order's amount and currency and writes them to a Parcel in the same order that
 * createFromParcel reads them.
 */
package spay.sdk.domain.model.response

import android.os.Parcel
import android.os.Parcelable

data class OrderAmount(
    val amount: Int?,
    val currency: String?,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue keeps a null amount null on the way back, which writeInt could not do.
        dest.writeValue(amount)
        dest.writeString(currency)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderAmount> {
        override fun createFromParcel(source: Parcel): OrderAmount = OrderAmount(
            source.readValue(OrderAmount::class.java.classLoader) as Int?,
            source.readString(),
        )

        override fun newArray(size: Int): Array<OrderAmount?> = arrayOfNulls(size)
    }
}
