/*
 * Builds a BnplViewModel from four providers: reporter, payment store, payment flags and
 * agreement-link titles use case. Each get() makes a new view model. Whether the parts are shared
 * depends on each provider; for example, a DoubleCheck-wrapped store hands back the same instance
 * every time.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BnplViewModelFactory implements Factory {

    public final Provider<AnalyticsReporter> analyticsReporterProvider;
    public final Provider<PaymentStore> paymentStoreProvider;
    public final Provider<GetAgreementLinksTitlesUseCase> agreementLinksProvider;

    public final Provider<PaymentFlags> paymentFlagsProvider;

    /**
     * The three untyped providers are assigned to typed fields through unchecked raw conversions.
     * A provider of the wrong type fails only when get() casts its value.
     */
    public BnplViewModelFactory(final AnalyticsReporterFactory analyticsReporterProvider,
                     final Provider paymentStoreProvider,
                     final Provider paymentFlagsProvider,
                     final Provider getAgreementLinksTitlesUseCaseProvider) {

        this.analyticsReporterProvider = analyticsReporterProvider;
        this.paymentStoreProvider = paymentStoreProvider;
        this.paymentFlagsProvider = paymentFlagsProvider;
        this.agreementLinksProvider = getAgreementLinksTitlesUseCaseProvider;
    }

    @Override
    public Object get() {
        // Values are requested in this order on each call, so any setup a provider does on first
        // use happens here.
        AnalyticsReporter analyticsReporter = analyticsReporterProvider.get();
        PaymentStore paymentStore = paymentStoreProvider.get();
        PaymentFlags paymentFlags = paymentFlagsProvider.get();
        GetAgreementLinksTitlesUseCase getAgreementLinksTitlesUseCase = agreementLinksProvider.get();

        return new BnplViewModel(analyticsReporter, paymentStore, paymentFlags, getAgreementLinksTitlesUseCase);
    }
}
