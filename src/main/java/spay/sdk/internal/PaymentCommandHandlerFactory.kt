/*
 * Dagger factory for the device-fingerprint command handler. PaymentSubComponentImpl wraps it in
 * DoubleCheck, so although get() builds a new handler on each call, a payment's checkDevice and
 * ipAddress use cases share one handler.
 */
package spay.sdk.internal

import dagger.internal.Factory
import dagger.internal.Preconditions
import fingerprint.FingerprintSdkFactory
import javax.inject.Provider

internal class PaymentCommandHandlerFactory(
    private val module: FingerprintSdkProvider,
    private val fingerprintFactoryProvider: Provider<FingerprintSdkFactory>,
    private val systemPropertiesProvider: Provider<MethodCache>,
) : Factory<PaymentCommandHandler> {

    /**
     * Each call builds a new handler from the fingerprint SDK factory and the system-properties
     * cache.
     */
    override fun get(): PaymentCommandHandler {
        // The SDK factory is resolved before the properties cache, and both are resolved on each
        // call rather than at construction.
        val fingerprintSdkFactory = fingerprintFactoryProvider.get()
        val systemProperties = systemPropertiesProvider.get()
        return Preconditions.checkNotNullFromProvides(
            FingerprintCommandHandler(fingerprintSdkFactory, systemProperties)
        )
    }
}
