package spay.sdk.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new OrderScreenInteractor2 on every get(). The provider field names do not match their
 * types, so follow the types when reordering arguments
 */
public final class ScreenFactory implements Factory<OrderScreenInteractor2> {
    public final Provider<CardsFlowUseCase> sessionProvider;
    public final Provider<GetListOfCardsWithPurchaseUseCase> cardsProvider;
    public final Provider<PaymentInteractor> tokensProvider;
    public final Provider<EventChannel> channelProvider;
    public final Provider<PaymentStore> storeProvider;

    public ScreenFactory(
            Provider<CardsFlowUseCase> sessionProvider,
            Provider<GetListOfCardsWithPurchaseUseCase> cardsProvider,
            Provider<PaymentInteractor> tokensProvider,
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
    public OrderScreenInteractor2 get() {
        // The argument order must match the OrderScreenInteractor2 constructor
        return new OrderScreenInteractor2(
                sessionProvider.get(),
                cardsProvider.get(),
                tokensProvider.get(),
                channelProvider.get(),
                storeProvider.get()
        );
    }
}
