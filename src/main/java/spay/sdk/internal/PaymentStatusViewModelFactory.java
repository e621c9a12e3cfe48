package spay.sdk.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new PaymentStatusViewModel on every get(), with no caching
 */
public final class PaymentStatusViewModelFactory implements Factory<PaymentStatusViewModel> {
    public final Provider<AnalyticsReporter> configProvider;
    public final Provider<PaymentStore> storeProvider;
    public final Provider<DataContractHolder> cardsProvider;

    /**
     * AnalyticsReporterFactory is stored as a Provider of AnalyticsReporter, so it must stay one
     */
    public PaymentStatusViewModelFactory(
            AnalyticsReporterFactory configProvider,
            Provider<PaymentStore> storeProvider,
            Provider<DataContractHolder> cardsProvider
    ) {
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.cardsProvider = cardsProvider;
    }

    @Override
    public PaymentStatusViewModel get() {
        return new PaymentStatusViewModel(
                configProvider.get(),
                storeProvider.get(),
                cardsProvider.get()
        );
    }
}
