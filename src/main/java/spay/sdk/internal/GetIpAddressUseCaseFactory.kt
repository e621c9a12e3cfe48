package spay.sdk.internal

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class GetIpAddressUseCaseFactory(
    val module: AppModule,
    val fingerprintInteractorProvider: Provider<PaymentCommandHandler>,
) : Factory<GetIpAddressUseCase> {
    /**
     * Each get() builds a new GetIpAddressUseCase around whatever handler the provider currently
     * returns.
     */
    override fun get(): GetIpAddressUseCase = Preconditions.checkNotNullFromProvides(GetIpAddressUseCase(fingerprintInteractorProvider.get()))
}
