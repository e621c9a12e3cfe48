package spay.sdk.internal;

import m6.a_2;

public final class NoInternetConnectionViewModelFactory implements q5.d_2 {

    public final a_2<AnalyticsReporter> analyticsReporterProvider;
    public final a_2<PaymentStore> paymentStoreProvider;
    public final a_2<DataContractHolder> dataContractHolderProvider;

    public NoInternetConnectionViewModelFactory(AnalyticsReporterFactory analyticsReporterProvider, a_2 paymentStoreProvider, a_2 dataContractHolderProvider) {
        this.analyticsReporterProvider = analyticsReporterProvider;
        this.paymentStoreProvider = paymentStoreProvider;
        this.dataContractHolderProvider = dataContractHolderProvider;
    }

    /**
     * Resolves the reporter, store and contract holder in that order on every get() and builds a
     * new view model each time.
     */
    @Override
    public Object get() {
        AnalyticsReporter analyticsReporter = analyticsReporterProvider.get();
        PaymentStore paymentStore = paymentStoreProvider.get();
        DataContractHolder dataContractHolder = dataContractHolderProvider.get();

        return new NoInternetConnectionViewModel(analyticsReporter, paymentStore, dataContractHolder);
    }
}
