package spay.sdk.internal

/**
 * Holds the PaymentStore for the view models that reset it.
 */
class DataContractHolder(
    val dataContract: PaymentStore
)
