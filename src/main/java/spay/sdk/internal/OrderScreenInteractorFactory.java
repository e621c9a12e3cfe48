package spay.sdk.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new OrderScreenInteractor on every get(). The provider field names do not match their
 * types, so follow the types when reordering arguments
 */
public final class OrderScreenInteractorFactory implements Factory<OrderScreenInteractor> {
    public final Provider<GetListOfCardsWithOrderIdUseCase> sessionProvider;
    public final Provider<GetListOfCardsWithPurchaseUseCase> cardsProvider;
    public final Provider<GetPaymentPlanBnplUseCase> tokensProvider;
    public final Provider<EventChannel> channelProvider;
    public final Provider<PaymentStore> storeProvider;

    public OrderScreenInteractorFactory(
            Provider<GetListOfCardsWithOrderIdUseCase> sessionProvider,
            Provider<GetListOfCardsWithPurchaseUseCase> cardsProvider,
            Provider<GetPaymentPlanBnplUseCase> tokensProvider,
            Provider<EventChannel> channelProvider,
            Provider<PaymentStore> storeProvider
    ) {
        this.sessionProvider = sessionProvider;
        this.cardsProvider = cardsProvider;
        this.tokensProvider = tokensProvider;
        this.channelProvider = channelProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public OrderScreenInteractor get() {
        // The argument order must match the OrderScreenInteractor constructor
        return new OrderScreenInteractor(
                sessionProvider.get(),
                cardsProvider.get(),
                tokensProvider.get(),
                channelProvider.get(),
                storeProvider.get()
        );
    }
}
