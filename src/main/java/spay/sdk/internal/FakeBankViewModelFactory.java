package spay.sdk.internal;

import m6.a_2;

public final class FakeBankViewModelFactory implements q5.d_2 {

    public final a_2<AnalyticsReporter> analyticsReporterProvider;
    public final a_2<PaymentStore> paymentStoreProvider;
    public final a_2<SessionIdDataSource> sessionIdDataSourceProvider;

    public FakeBankViewModelFactory(
            final AnalyticsReporterFactory analyticsReporterProvider,
            final a_2 paymentStoreProvider,
            final a_2 sessionIdDataSourceProvider) {
        this.analyticsReporterProvider = analyticsReporterProvider;
        this.paymentStoreProvider = paymentStoreProvider;
        this.sessionIdDataSourceProvider = sessionIdDataSourceProvider;
    }

    /**
     * Each get() resolves all three providers and builds a new FakeBankViewModel. Arguments go in
     * constructor order: reporter, store, session id source.
     */
    @Override
    public Object get() {
        return new FakeBankViewModel(
                analyticsReporterProvider.get(),
                paymentStoreProvider.get(),
                sessionIdDataSourceProvider.get()
        );
    }
}
