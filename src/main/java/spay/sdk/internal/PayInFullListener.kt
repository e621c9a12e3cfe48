package spay.sdk.internal

/**
 * The retry-without-BNPL sheet's "pay in full": the host activity pays the order without
 * installments.
 */
internal interface PayInFullListener {
    fun onPayInFull()
}
