/*
 * Dagger factory for the installment failure sheet's view model, which takes its reporter and
 * store from two providers.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new BnplFailedViewModel on every get() from the analytics reporter and the store
 */
public final class BnplFailedViewModelFactory implements Factory<BnplFailedViewModel> {
    public final Provider<AnalyticsReporter> analyticsReporterProvider;
    public final Provider<PaymentStore> storeProvider;

    /**
     * The reporter provider is typed as AnalyticsReporterFactory, and the field assignment
     * requires that class to be a provider of reporters.
     */
    public BnplFailedViewModelFactory(
            AnalyticsReporterFactory analyticsReporterProvider,
            Provider<PaymentStore> storeProvider
    ) {
        this.analyticsReporterProvider = analyticsReporterProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public BnplFailedViewModel get() {
        // Each call asks both providers afresh, reporter first and store second.
        return new BnplFailedViewModel(
                analyticsReporterProvider.get(),
                storeProvider.get()
        );
    }
}
