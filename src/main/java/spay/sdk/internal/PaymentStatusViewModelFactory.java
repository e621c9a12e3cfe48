/*
 * Dagger factory that builds a new PaymentStatusViewModel on every get(), from the current values
 * of the analytics, store and data-contract providers. The result goes back directly, with no null
 * check.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentStatusViewModelFactory implements Factory<PaymentStatusViewModel> {
    public final Provider<AnalyticsReporter> analyticsReporterProvider;
    public final Provider<PaymentStore> storeProvider;
    public final Provider<DataContractHolder> dataContractHolderProvider;

    /**
     * The analytics reporter arrives as its concrete factory and is kept as a plain Provider.
     */
    public PaymentStatusViewModelFactory(
            AnalyticsReporterFactory analyticsReporterProvider,
            Provider<PaymentStore> storeProvider,
            Provider<DataContractHolder> dataContractHolderProvider
    ) {
        this.analyticsReporterProvider = analyticsReporterProvider;
        this.storeProvider = storeProvider;
        this.dataContractHolderProvider = dataContractHolderProvider;
    }

    @Override
    public PaymentStatusViewModel get() {
        return new PaymentStatusViewModel(
                analyticsReporterProvider.get(),
                storeProvider.get(),
                dataContractHolderProvider.get()
        );
    }
}
