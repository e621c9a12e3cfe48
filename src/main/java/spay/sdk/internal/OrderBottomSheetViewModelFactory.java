package spay.sdk.internal;

import m6.a_2;

public final class OrderBottomSheetViewModelFactory implements q5.d_2 {

    public final a_2<AnalyticsReporter> analyticsReporterProvider;
    public final a_2<PaymentStore> paymentStoreProvider;
    public final a_2<PaymentFlags> paymentFlagsProvider;

    public OrderBottomSheetViewModelFactory(AnalyticsReporterFactory analyticsReporterProvider, a_2 paymentStoreProvider, a_2 paymentFlagsProvider) {
        this.analyticsReporterProvider = analyticsReporterProvider;
        this.paymentStoreProvider = paymentStoreProvider;
        this.paymentFlagsProvider = paymentFlagsProvider;
    }

    /**
     * Resolves the reporter, store and flags in that order on every get() and builds a new
     * OrderBottomSheetViewModel each time.
     */
    @Override
    public Object get() {
        AnalyticsReporter analyticsReporter = analyticsReporterProvider.get();
        PaymentStore paymentStore = paymentStoreProvider.get();
        PaymentFlags paymentFlags = paymentFlagsProvider.get();

        return new OrderBottomSheetViewModel(analyticsReporter, paymentStore, paymentFlags);
    }
}
