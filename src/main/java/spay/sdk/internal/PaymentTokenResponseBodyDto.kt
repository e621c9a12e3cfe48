/*
 * Turns the parsed payment token response into its domain model.
 */
package spay.sdk.internal

import com.google.gson.annotations.SerializedName
import spay.sdk.domain.model.response.PaymentTokenResponseBody

internal data class PaymentTokenResponseBodyDto(
    @SerializedName("paymentToken") private val paymentToken: String?,
    @SerializedName("initiateBankInvoiceId") private val initiateBankInvoiceId: String?,
) :
    ValueProvider<PaymentTokenResponseBody> {
    /**
     * Only paymentToken is required, and its absence throws MissingFieldException. A missing
     * initiateBankInvoiceId stays null in the result.
     */
    override fun getValue(): PaymentTokenResponseBody {
        return PaymentTokenResponseBody(
            paymentToken = paymentToken ?: throw MissingFieldException("paymentToken"),
            initiateBankInvoiceId = initiateBankInvoiceId,
        )
    }
}
