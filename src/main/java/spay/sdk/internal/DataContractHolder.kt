package spay.sdk.internal

/**
 * Holds the PaymentStore for the view models that reset it.
 */
internal class DataContractHolder(
    val dataContract: PaymentStore
)
