package spay.sdk.domain.model.request

/**
 * Opens a payment session for a purchase described by the merchant: its own order number and the
 * amount in minor units with the numeric currency code ("643").
 */
data class SessionIdWithPurchaseRequestBody(
    val merchantLogin: String?,
    val orderNumber: String,
    val amount: Int,
    val currency: String
)
