/*
 * Dagger factory for the order screen interactor. PaymentSubComponentImpl makes one instance of it
 * and hands it both to ContinuePaymentActionUseCaseFactory and to the RedirectActivityViewModel
 * lambda, so each of their get() calls yields a separate interactor.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new OrderScreenInteractor on every get().
 */
public final class OrderScreenInteractorFactory implements Factory<OrderScreenInteractor> {
    public final Provider<GetListOfCardsWithOrderIdUseCase> cardsWithOrderIdUseCaseProvider;
    /**
     * In PaymentSubComponentImpl this is a lambda that builds a new
     * GetListOfCardsWithPurchaseUseCase on each call.
     */
    public final Provider<GetListOfCardsWithPurchaseUseCase> cardsWithPurchaseUseCaseProvider;
    public final Provider<GetPaymentPlanBnplUseCase> paymentPlanBnplUseCaseProvider;
    /**
     * The subcomponent caches the channel with DoubleCheck, so every interactor this factory
     * builds posts to the same EventChannel.
     */
    public final Provider<EventChannel> channelProvider;
    public final Provider<PaymentStore> storeProvider;

    /**
     * All five dependencies are taken as providers and are not called here, so the use cases are
     * built only when get() runs.
     */
    public OrderScreenInteractorFactory(
            Provider<GetListOfCardsWithOrderIdUseCase> cardsWithOrderIdUseCaseProvider,
            Provider<GetListOfCardsWithPurchaseUseCase> cardsWithPurchaseUseCaseProvider,
            Provider<GetPaymentPlanBnplUseCase> paymentPlanBnplUseCaseProvider,
            Provider<EventChannel> channelProvider,
            Provider<PaymentStore> storeProvider
    ) {
        this.cardsWithOrderIdUseCaseProvider = cardsWithOrderIdUseCaseProvider;
        this.cardsWithPurchaseUseCaseProvider = cardsWithPurchaseUseCaseProvider;
        this.paymentPlanBnplUseCaseProvider = paymentPlanBnplUseCaseProvider;
        this.channelProvider = channelProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public OrderScreenInteractor get() {
        // The argument order must match the OrderScreenInteractor constructor
        return new OrderScreenInteractor(
                cardsWithOrderIdUseCaseProvider.get(),
                cardsWithPurchaseUseCaseProvider.get(),
                paymentPlanBnplUseCaseProvider.get(),
                channelProvider.get(),
                storeProvider.get()
        );
    }
}
