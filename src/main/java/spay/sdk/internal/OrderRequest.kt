package spay.sdk.internal

import spay.sdk.domain.model.request.PaymentOrderRequestBody

/**
 * Pairs the merchant's key, sent as Authorization, with the payment order request body.
 */
internal data class OrderRequest(
    val apiKey: String,
    val body: PaymentOrderRequestBody
)
