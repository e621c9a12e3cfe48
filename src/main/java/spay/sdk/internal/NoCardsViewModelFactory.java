package spay.sdk.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new NoCardsViewModel on every get(); the arguments are passed in constructor order
 */
public final class NoCardsViewModelFactory implements Factory<NoCardsViewModel> {
    public final Provider<AnalyticsReporter> configProvider;
    public final Provider<PaymentStore> storeProvider;
    public final Provider<DataContractHolder> cardsProvider;

    /**
     * AnalyticsReporterFactory is stored as a Provider of AnalyticsReporter
     */
    public NoCardsViewModelFactory(
            AnalyticsReporterFactory configProvider,
            Provider<PaymentStore> storeProvider,
            Provider<DataContractHolder> cardsProvider
    ) {
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.cardsProvider = cardsProvider;
    }

    @Override
    public NoCardsViewModel get() {
        return new NoCardsViewModel(
                configProvider.get(),
                storeProvider.get(),
                cardsProvider.get()
        );
    }
}
