package spay.sdk.domain.model.response

/** The order answer carries no field the SDK reads: its HTTP code is the result. */
class PaymentOrderResponseBody
