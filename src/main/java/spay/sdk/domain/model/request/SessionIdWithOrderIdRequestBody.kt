package spay.sdk.domain.model.request

/**
 * Opens a payment session for an order the merchant has already registered with the gateway.
 */
data class SessionIdWithOrderIdRequestBody(
    val merchantLogin: String?,
    val orderId: String
)
