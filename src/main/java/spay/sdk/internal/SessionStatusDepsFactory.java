package spay.sdk.internal;

import m6.a_2;

public final class SessionStatusDepsFactory implements q5.d_2 {

    public final a_2<PaymentRepository> paymentRepositoryProvider;
    public final a_2<EventChannel> eventChannelProvider;
    public final a_2<PaymentStore> paymentStoreProvider;
    public final a_2<ExceptionHandler> exceptionHandlerProvider;

    public SessionStatusDepsFactory(a_2 paymentRepositoryProvider,
                     a_2 eventChannelProvider,
                     a_2 paymentStoreProvider,
                     ExceptionHandlerFactory exceptionHandlerProvider) {
        this.paymentRepositoryProvider = paymentRepositoryProvider;
        this.eventChannelProvider = eventChannelProvider;
        this.paymentStoreProvider = paymentStoreProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
    }

    @Override
    public Object get() {
        // The four providers are resolved in argument order. A provider that throws stops the
        // build before SessionStatusDeps is created.
        return new SessionStatusDeps(
                paymentRepositoryProvider.get(),
                eventChannelProvider.get(),
                paymentStoreProvider.get(),
                exceptionHandlerProvider.get()
        );
    }
}
