package spay.sdk.internal;

import m6.a_2;

public final class BnplViewModelFactory implements q5.d_2 {

    public final a_2<AnalyticsReporter> analyticsReporterProvider;
    public final a_2<PaymentStore> paymentStoreProvider;
    public final a_2<GetAgreementLinksTitlesUseCase> agreementLinksProvider;

    public final a_2<PaymentFlags> paymentFlagsProvider;

    /**
     * Parameter order is reporter, store, flags, agreement links, which differs from the field
     * order. Match providers by name when adding one.
     */
    public BnplViewModelFactory(final AnalyticsReporterFactory analyticsReporterProvider,
                     final a_2 paymentStoreProvider,
                     final a_2 paymentFlagsProvider,
                     final a_2 getAgreementLinksTitlesUseCaseProvider) {

        this.analyticsReporterProvider = analyticsReporterProvider;
        this.paymentStoreProvider = paymentStoreProvider;
        this.paymentFlagsProvider = paymentFlagsProvider;
        this.agreementLinksProvider = getAgreementLinksTitlesUseCaseProvider;
    }

    @Override
    public Object get() {
        AnalyticsReporter analyticsReporter = analyticsReporterProvider.get();
        PaymentStore paymentStore = paymentStoreProvider.get();
        PaymentFlags paymentFlags = paymentFlagsProvider.get();
        GetAgreementLinksTitlesUseCase getAgreementLinksTitlesUseCase = agreementLinksProvider.get();

        // A new view model is built on every call. The argument order must match BnplViewModel's
        // constructor: reporter, store, flags, agreement use case.
        return new BnplViewModel(analyticsReporter, paymentStore, paymentFlags, getAgreementLinksTitlesUseCase);
    }
}
