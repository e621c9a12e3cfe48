/*
 * Builds a NoInternetConnectionViewModel from a reporter, a payment store and a data-contract
 * holder. Each get() pulls one value from each provider and returns a new view model.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NoInternetConnectionViewModelFactory implements Factory {

    public final Provider<AnalyticsReporter> analyticsReporterProvider;
    public final Provider<PaymentStore> paymentStoreProvider;
    public final Provider<DataContractHolder> dataContractHolderProvider;

    /**
     * Both raw Provider arguments are stored unchecked into typed fields. A provider of the wrong
     * type fails later, when get() casts its value.
     */
    public NoInternetConnectionViewModelFactory(AnalyticsReporterFactory analyticsReporterProvider, Provider paymentStoreProvider, Provider dataContractHolderProvider) {
        this.analyticsReporterProvider = analyticsReporterProvider;
        this.paymentStoreProvider = paymentStoreProvider;
        this.dataContractHolderProvider = dataContractHolderProvider;
    }

    @Override
    public Object get() {
        // Requests run in field order, reporter first, so any setup a provider does on first use
        // happens in that order.
        AnalyticsReporter analyticsReporter = analyticsReporterProvider.get();
        PaymentStore paymentStore = paymentStoreProvider.get();
        DataContractHolder dataContractHolder = dataContractHolderProvider.get();

        return new NoInternetConnectionViewModel(analyticsReporter, paymentStore, dataContractHolder);
    }
}
