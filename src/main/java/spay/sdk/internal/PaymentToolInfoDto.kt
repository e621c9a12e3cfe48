/*
 * Gson-mapped payment tool record that turns into a PaymentToolInfo through getValue. Every field
 * is nullable so that absent JSON keys deserialize without error. Which keys are required is
 * checked only when getValue runs.
 */
package spay.sdk.internal

import com.google.gson.annotations.SerializedName
import spay.sdk.domain.model.response.PaymentToolInfo

internal data class PaymentToolInfoDto(
    @SerializedName(P_NAME)
    private var productName: String?,
    @SerializedName(P_PAYMENT_ID)
    private var paymentId: Int?,
    @SerializedName(P_PRIORITY_CARD)
    private var priorityCard: Boolean?,
    @SerializedName(P_PAYMENT_SOURCE_TYPE)
    private var paymentSourceType: String?,
    @SerializedName(P_FINANCIAL_PRODUCT_ID)
    private var financialProductId: String?,
    @SerializedName(P_CARD_NUMBER)
    private var cardNumber: String?,
    @SerializedName(P_PAYMENT_SYSTEM_TYPE)
    private var paymentSystemType: String?,
    @SerializedName(P_CARD_LOGO_URL)
    private var cardLogoUrl: String?
) : ValueProvider<PaymentToolInfo> {

    /**
     * productName, paymentId, priorityCard and paymentSourceType must be present. The first one
     * that is null throws MissingFieldException with its JSON key, for example "paymentId". The
     * other four fields pass through and may stay null.
     */
    override fun getValue() = PaymentToolInfo(
        productName ?: throw MissingFieldException(P_NAME),
        paymentId ?: throw MissingFieldException(P_PAYMENT_ID),
        priorityCard ?: throw MissingFieldException(P_PRIORITY_CARD),
        paymentSourceType ?: throw MissingFieldException(P_PAYMENT_SOURCE_TYPE),
        financialProductId,
        cardNumber,
        paymentSystemType,
        cardLogoUrl
    )

    /**
     * Each key appears both in a SerializedName annotation and in an exception message, so
     * renaming one keeps the two in sync.
     */
    private companion object {

        const val P_NAME = "productName"
        const val P_PAYMENT_ID = "paymentId"
        const val P_PRIORITY_CARD = "priorityCard"
        const val P_PAYMENT_SOURCE_TYPE = "paymentSourceType"
        const val P_FINANCIAL_PRODUCT_ID = "financialProductId"
        const val P_CARD_NUMBER = "cardNumber"
        const val P_PAYMENT_SYSTEM_TYPE = "paymentSystemType"
        const val P_CARD_LOGO_URL = "cardLogoUrl"
    }
}
