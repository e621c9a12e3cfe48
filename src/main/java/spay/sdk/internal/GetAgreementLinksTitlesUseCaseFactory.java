/*
 * Hands GetAgreementLinksTitlesUseCase its page-title API and payment store. Both are taken from
 * their providers anew on each get(), so the use case gets whatever instance each provider returns
 * at that moment.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new GetAgreementLinksTitlesUseCase on every get() from the session token API and the
 * store
 */
public final class GetAgreementLinksTitlesUseCaseFactory implements Factory<GetAgreementLinksTitlesUseCase> {
    public final Provider<PageTitleApi> pageTitleApiProvider;
    public final Provider<PaymentStore> storeProvider;

    /**
     * The page-title argument is a PageTitleApiProvider, which must be a Provider of PageTitleApi
     * to be stored in the field.
     */
    public GetAgreementLinksTitlesUseCaseFactory(
            PageTitleApiProvider pageTitleApiProvider,
            Provider<PaymentStore> storeProvider
    ) {
        this.pageTitleApiProvider = pageTitleApiProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public GetAgreementLinksTitlesUseCase get() {
        return new GetAgreementLinksTitlesUseCase(
                pageTitleApiProvider.get(),
                storeProvider.get()
        );
    }
}
