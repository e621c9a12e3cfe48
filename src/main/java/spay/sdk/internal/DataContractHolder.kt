package spay.sdk.internal

/**
 * Holds the PaymentStore privately and exposes nothing of its own.
 */
class DataContractHolder(
    private val dataContract: PaymentStore
)
