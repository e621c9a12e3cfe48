/*
 * Builds an OrderBottomSheetViewModel from a reporter, a payment store and payment flags. Each
 * get() asks each provider afresh and returns a new view model.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderBottomSheetViewModelFactory implements Factory {

    public final Provider<AnalyticsReporter> analyticsReporterProvider;
    public final Provider<PaymentStore> paymentStoreProvider;
    public final Provider<PaymentFlags> paymentFlagsProvider;

    /**
     * The raw providers are stored unchecked. In AppComponent the store and flags providers are
     * DoubleCheck-wrapped, so they return shared instances.
     */
    public OrderBottomSheetViewModelFactory(AnalyticsReporterFactory analyticsReporterProvider, Provider paymentStoreProvider, Provider paymentFlagsProvider) {
        this.analyticsReporterProvider = analyticsReporterProvider;
        this.paymentStoreProvider = paymentStoreProvider;
        this.paymentFlagsProvider = paymentFlagsProvider;
    }

    @Override
    public Object get() {
        // Pulls the reporter first, then the store, then the flags.
        AnalyticsReporter analyticsReporter = analyticsReporterProvider.get();
        PaymentStore paymentStore = paymentStoreProvider.get();
        PaymentFlags paymentFlags = paymentFlagsProvider.get();

        return new OrderBottomSheetViewModel(analyticsReporter, paymentStore, paymentFlags);
    }
}
