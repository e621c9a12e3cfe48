package spay.sdk.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PaymentInteractor on every get() from the repository and the exception handler
 */
public final class SessionStateFactory implements Factory<PaymentInteractor> {
    public final Provider<PaymentRepository> stateProvider;
    public final Provider<ExceptionHandler> contextProvider;

    /**
     * ExceptionHandlerFactory is stored as a Provider of ExceptionHandler, so it must stay one
     */
    public SessionStateFactory(
            Provider<PaymentRepository> stateProvider,
            ExceptionHandlerFactory contextProvider
    ) {
        this.stateProvider = stateProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public PaymentInteractor get() {
        return new PaymentInteractor(
                stateProvider.get(),
                contextProvider.get()
        );
    }
}
