package spay.sdk.internal

/** The graph's module that wraps the payment store for the view models that reset it. */
class DataContractModule {
    internal fun provideDataContractHolder(dataContract: PaymentStore): DataContractHolder = DataContractHolder(dataContract)
}
