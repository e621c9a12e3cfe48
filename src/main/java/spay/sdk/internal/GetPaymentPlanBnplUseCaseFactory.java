/*
 * Wires the BNPL plan use case into the graph; its two providers are fixed at construction and
 * read again on each get().
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new GetPaymentPlanBnplUseCase on every get() from the repository and the exception handler
 */
public final class GetPaymentPlanBnplUseCaseFactory implements Factory<GetPaymentPlanBnplUseCase> {
    public final Provider<PaymentRepository> repositoryProvider;
    public final Provider<ExceptionHandler> exceptionHandlerProvider;

    public GetPaymentPlanBnplUseCaseFactory(
            Provider<PaymentRepository> repositoryProvider,
            ExceptionHandlerFactory exceptionHandlerProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        // ExceptionHandlerFactory is kept as a plain Provider of ExceptionHandler, so this factory
        // only ever calls get() on it.
        this.exceptionHandlerProvider = exceptionHandlerProvider;
    }

    @Override
    public GetPaymentPlanBnplUseCase get() {
        return new GetPaymentPlanBnplUseCase(
                repositoryProvider.get(),
                exceptionHandlerProvider.get()
        );
    }
}
