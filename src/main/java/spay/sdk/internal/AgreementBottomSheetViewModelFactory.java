/*
 * Dagger factory for the agreement sheet's view model, which passes the reporter first and the
 * store second to its constructor.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AgreementBottomSheetViewModel on every get() from the analytics reporter and the
 * store
 */
public final class AgreementBottomSheetViewModelFactory implements Factory<AgreementBottomSheetViewModel> {
    /**
     * The constructor fills this slot with an AnalyticsReporterFactory, so that class serves as
     * the reporter provider.
     */
    public final Provider<AnalyticsReporter> analyticsReporterProvider;
    public final Provider<PaymentStore> storeProvider;

    public AgreementBottomSheetViewModelFactory(AnalyticsReporterFactory analyticsReporterProvider, Provider<PaymentStore> storeProvider) {
        this.analyticsReporterProvider = analyticsReporterProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public AgreementBottomSheetViewModel get() {
        // Both providers are asked on each call, and whether they hand back shared instances is up
        // to them.
        return new AgreementBottomSheetViewModel(
                analyticsReporterProvider.get(),
                storeProvider.get()
        );
    }
}
