package spay.sdk.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new GetPaymentPlanBnplUseCase on every get() from the repository and the exception handler
 */
public final class GetPaymentPlanBnplUseCaseFactory implements Factory<GetPaymentPlanBnplUseCase> {
    public final Provider<PaymentRepository> stateProvider;
    public final Provider<ExceptionHandler> contextProvider;

    /**
     * ExceptionHandlerFactory is stored as a Provider of ExceptionHandler, so it must stay one
     */
    public GetPaymentPlanBnplUseCaseFactory(
            Provider<PaymentRepository> stateProvider,
            ExceptionHandlerFactory contextProvider
    ) {
        this.stateProvider = stateProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public GetPaymentPlanBnplUseCase get() {
        return new GetPaymentPlanBnplUseCase(
                stateProvider.get(),
                contextProvider.get()
        );
    }
}
