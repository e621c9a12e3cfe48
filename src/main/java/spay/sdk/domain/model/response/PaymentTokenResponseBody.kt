/*
 * Answer to a payment token request: the token and an optional invoice id.
 */
package spay.sdk.domain.model.response

data class PaymentTokenResponseBody(
    val paymentToken: String,
    val initiateBankInvoiceId: String?,
)
