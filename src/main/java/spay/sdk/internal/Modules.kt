package spay.sdk.internal

/** The graph's module for the BNPL flags (PaymentFlagsFactory). */
class BnplModule

/** The graph's module for the trust built from the bundled certificates (SslInteractorProvider). */
class SslModule

/** The graph's module for the image loader (ImageLoaderProvider). */
class NetworkModule

/** The graph's module for the payment store (PaymentStoreFactory). */
class PaymentStoreModule
