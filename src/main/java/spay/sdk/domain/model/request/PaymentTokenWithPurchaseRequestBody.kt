package spay.sdk.domain.model.request

/**
 * paymentId is the chosen payment tool's paymentId from the card list.
 */
data class PaymentTokenWithPurchaseRequestBody(
    val sessionId: String,
    val paymentId: Int,
    val isBnplEnabled: Boolean
)
