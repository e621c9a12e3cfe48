/*
 * Builds a new GetSessionStatusUseCase on every get() from the repository, event channel, payment
 * store and exception handler providers.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Implements the raw Factory, so get() is declared to return Object, though the value it returns
 * is always a new GetSessionStatusUseCase.
 */
public final class GetSessionStatusUseCaseFactory implements Factory {

    public final Provider<PaymentRepository> paymentRepositoryProvider;
    public final Provider<EventChannel> eventChannelProvider;
    public final Provider<PaymentStore> paymentStoreProvider;
    public final Provider<ExceptionHandler> exceptionHandlerProvider;

    /**
     * Raw Provider parameters are assigned to the typed fields as unchecked conversions. Their
     * element types are only checked when get() hands the values to the use case's constructor.
     */
    public GetSessionStatusUseCaseFactory(Provider paymentRepositoryProvider,
                     Provider eventChannelProvider,
                     Provider paymentStoreProvider,
                     ExceptionHandlerFactory exceptionHandlerProvider) {
        this.paymentRepositoryProvider = paymentRepositoryProvider;
        this.eventChannelProvider = eventChannelProvider;
        this.paymentStoreProvider = paymentStoreProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
    }

    @Override
    public Object get() {
        // The four providers are resolved in argument order. A provider that throws stops the
        // build before GetSessionStatusUseCase is created.
        return new GetSessionStatusUseCase(
                paymentRepositoryProvider.get(),
                eventChannelProvider.get(),
                paymentStoreProvider.get(),
                exceptionHandlerProvider.get()
        );
    }
}
