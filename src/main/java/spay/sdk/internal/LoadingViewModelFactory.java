package spay.sdk.internal;

import m6.a_2;

public final class LoadingViewModelFactory implements q5.d_2 {

    public final a_2<AnalyticsReporter> analyticsReporterProvider;
    public final a_2<PaymentStore> paymentStoreProvider;

    public LoadingViewModelFactory(
            final AnalyticsReporterFactory analyticsReporterProvider,
            final a_2 paymentStoreProvider
    ) {
        this.analyticsReporterProvider = analyticsReporterProvider;
        this.paymentStoreProvider = paymentStoreProvider;
    }

    /**
     * Resolves the reporter, then the store, on every get() and builds a new LoadingViewModel each
     * time.
     */
    @Override
    public Object get() {
        AnalyticsReporter analyticsReporter = analyticsReporterProvider.get();
        PaymentStore paymentStore = paymentStoreProvider.get();

        return new LoadingViewModel(analyticsReporter, paymentStore);
    }
}
