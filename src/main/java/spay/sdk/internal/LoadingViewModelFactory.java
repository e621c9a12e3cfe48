/*
 * Builds a LoadingViewModel from a reporter and a payment store. Each get() asks both providers
 * afresh and returns a new view model.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoadingViewModelFactory implements Factory {

    public final Provider<AnalyticsReporter> analyticsReporterProvider;
    public final Provider<PaymentStore> paymentStoreProvider;

    public LoadingViewModelFactory(
            final AnalyticsReporterFactory analyticsReporterProvider,
            final Provider paymentStoreProvider
    ) {
        // Raw Provider passed in and stored as Provider<AnalyticsReporter> without a check.
        this.analyticsReporterProvider = analyticsReporterProvider;
        this.paymentStoreProvider = paymentStoreProvider;
    }

    @Override
    public Object get() {
        AnalyticsReporter analyticsReporter = analyticsReporterProvider.get();
        PaymentStore paymentStore = paymentStoreProvider.get();

        return new LoadingViewModel(analyticsReporter, paymentStore);
    }
}
