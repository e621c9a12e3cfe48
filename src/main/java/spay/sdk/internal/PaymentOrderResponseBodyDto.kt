package spay.sdk.internal

import spay.sdk.domain.model.response.PaymentOrderResponseBody

/**
 * The order answer has no field the SDK reads; its HTTP code carries the result.
 */
internal class PaymentOrderResponseBodyDto : ValueProvider<PaymentOrderResponseBody> {
    override fun getValue(): PaymentOrderResponseBody = PaymentOrderResponseBody()
}
