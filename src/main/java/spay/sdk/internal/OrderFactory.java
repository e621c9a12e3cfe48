package spay.sdk.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new OrderScreenInteractor on every get(); the arguments are passed in constructor order
 */
public final class OrderFactory implements Factory<OrderScreenInteractor> {
    public final Provider<AnalyticsReporter> configProvider;
    public final Provider<PaymentStore> storeProvider;
    public final Provider<DataContractHolder> cardsProvider;

    /**
     * AnalyticsReporterFactory is stored as a Provider of AnalyticsReporter
     */
    public OrderFactory(
            AnalyticsReporterFactory configProvider,
            Provider<PaymentStore> storeProvider,
            Provider<DataContractHolder> cardsProvider
    ) {
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.cardsProvider = cardsProvider;
    }

    @Override
    public OrderScreenInteractor get() {
        return new OrderScreenInteractor(
                configProvider.get(),
                storeProvider.get(),
                cardsProvider.get()
        );
    }
}
