/*
 * Dagger factory for the card selection sheet's view model, which wires the reporter and the store
 * into its constructor.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CardSelectionBottomSheetViewModel on every get() from the analytics reporter and
 * the store
 */
public final class CardSelectionBottomSheetViewModelFactory implements Factory<CardSelectionBottomSheetViewModel> {
    public final Provider<AnalyticsReporter> analyticsReporterProvider;
    public final Provider<PaymentStore> storeProvider;

    /**
     * An AnalyticsReporterFactory fills the reporter provider slot.
     */
    public CardSelectionBottomSheetViewModelFactory(AnalyticsReporterFactory analyticsReporterProvider, Provider<PaymentStore> storeProvider) {
        this.analyticsReporterProvider = analyticsReporterProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public CardSelectionBottomSheetViewModel get() {
        // Both dependencies are taken from their providers on every call, reporter first and store
        // second, as the constructor expects.
        return new CardSelectionBottomSheetViewModel(
                analyticsReporterProvider.get(),
                storeProvider.get()
        );
    }
}
