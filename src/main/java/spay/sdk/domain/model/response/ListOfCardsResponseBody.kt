/*
 * Carries the card list answer and flattens it into a Parcel field by field. createFromParcel
 * reads the same fields back in the same order, so the two methods must change together.
 */
package spay.sdk.domain.model.response

import android.os.Parcel
import android.os.Parcelable

/** The user's data and payment tools for an order. Parcelable: the card selection sheet gets it in a Bundle. */
data class ListOfCardsResponseBody(
    val sessionId: String,
    val userInfo: UserInfo,
    val orderAmount: OrderAmount?,
    val paymentToolInfo: List<PaymentToolInfo>?,
    val merchantName: String?,
    val merchantLogoUrl: String?,
) : Parcelable {

    /**
     * User info and order amount go through their own Parcelable code. The tool list goes through
     * writeValue, which tags its type so a null list survives.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
        dest.writeParcelable(userInfo, flags)
        dest.writeParcelable(orderAmount, flags)
        dest.writeValue(paymentToolInfo)
        dest.writeString(merchantName)
        dest.writeString(merchantLogoUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ListOfCardsResponseBody> {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun createFromParcel(source: Parcel): ListOfCardsResponseBody {
            // This class loader lets the Parcel find the nested Parcelable classes.
            val loader = ListOfCardsResponseBody::class.java.classLoader
            // A null session id comes back as an empty string, and a null user info throws at the
            // non-null assertion.
            return ListOfCardsResponseBody(
                source.readString().orEmpty(),
                source.readParcelable<UserInfo>(loader)!!,
                source.readParcelable(loader),
                source.readValue(loader) as List<PaymentToolInfo>?,
                source.readString(),
                source.readString(),
            )
        }

        override fun newArray(size: Int): Array<ListOfCardsResponseBody?> = arrayOfNulls(size)
    }
}
