/*
 * Supplies CheckDeviceUseCase to the graph, building a new one on each get() from the device-check
 * wrapper and the event channel its providers return at that moment.
 */
package spay.sdk.internal

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class CheckDeviceUseCaseFactory(private val module : AppModule,
                                            private val fingerprintInteractor: Provider<FingerprintInteractorWrapper>,
                                            private val sPayStorage : Provider<EventChannel>
) : Factory<CheckDeviceUseCase> {

    // The created instance is checked to be non-null before it is returned
    override fun get(): CheckDeviceUseCase =
        Preconditions.checkNotNullFromProvides(
            CheckDeviceUseCase(
                fingerprintInteractor = fingerprintInteractor.get(),
                sPayStorage = sPayStorage.get()
            )
        )

}
