/*
 * Dagger factory registered in PaymentSubComponentImpl's view model map under NoCardsViewModel,
 * which is how ViewModelFactory reaches it.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new NoCardsViewModel on every get(); the arguments are passed in constructor order
 */
public final class NoCardsViewModelFactory implements Factory<NoCardsViewModel> {
    /**
     * Whether the reporter is shared between view models depends on how AnalyticsReporterFactory's
     * get() caches.
     */
    public final Provider<AnalyticsReporter> analyticsReporterProvider;
    public final Provider<PaymentStore> storeProvider;
    /**
     * PaymentSubComponentImpl passes a provider that it does not wrap in DoubleCheck, so each view
     * model makes its own get() call on DataContractFactory.
     */
    public final Provider<DataContractHolder> dataContractHolderProvider;

    /**
     * AnalyticsReporterFactory is stored as a Provider of AnalyticsReporter
     */
    public NoCardsViewModelFactory(
            AnalyticsReporterFactory analyticsReporterProvider,
            Provider<PaymentStore> storeProvider,
            Provider<DataContractHolder> dataContractHolderProvider
    ) {
        this.analyticsReporterProvider = analyticsReporterProvider;
        this.storeProvider = storeProvider;
        this.dataContractHolderProvider = dataContractHolderProvider;
    }

    @Override
    public NoCardsViewModel get() {
        // The three providers are resolved here, not in the constructor, so each view model
        // receives what they give at the moment it is built.
        return new NoCardsViewModel(
                analyticsReporterProvider.get(),
                storeProvider.get(),
                dataContractHolderProvider.get()
        );
    }
}
