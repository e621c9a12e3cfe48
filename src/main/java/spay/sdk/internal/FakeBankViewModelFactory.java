/*
 * Builds a FakeBankViewModel from a reporter, a payment store and a session-id data source. Each
 * get() asks every provider afresh and returns a new view model.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FakeBankViewModelFactory implements Factory {

    public final Provider<AnalyticsReporter> analyticsReporterProvider;
    public final Provider<PaymentStore> paymentStoreProvider;
    public final Provider<SessionIdDataSource> sessionIdDataSourceProvider;

    /**
     * The untyped providers go into typed fields unchecked, so a type mismatch surfaces as a cast
     * failure when get() runs.
     */
    public FakeBankViewModelFactory(
            final AnalyticsReporterFactory analyticsReporterProvider,
            final Provider paymentStoreProvider,
            final Provider sessionIdDataSourceProvider) {
        this.analyticsReporterProvider = analyticsReporterProvider;
        this.paymentStoreProvider = paymentStoreProvider;
        this.sessionIdDataSourceProvider = sessionIdDataSourceProvider;
    }

    @Override
    public Object get() {
        return new FakeBankViewModel(
                analyticsReporterProvider.get(),
                paymentStoreProvider.get(),
                sessionIdDataSourceProvider.get()
        );
    }
}
