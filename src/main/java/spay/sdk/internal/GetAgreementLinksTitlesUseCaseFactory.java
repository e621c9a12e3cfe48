package spay.sdk.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new GetAgreementLinksTitlesUseCase on every get() from the session token API and the
 * store
 */
public final class GetAgreementLinksTitlesUseCaseFactory implements Factory<GetAgreementLinksTitlesUseCase> {
    public final Provider<PageTitleApi> sessionApiProvider;
    public final Provider<PaymentStore> storeProvider;

    public GetAgreementLinksTitlesUseCaseFactory(
            PageTitleApiProvider sessionApiProvider,
            Provider<PaymentStore> storeProvider
    ) {
        this.sessionApiProvider = sessionApiProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public GetAgreementLinksTitlesUseCase get() {
        return new GetAgreementLinksTitlesUseCase(
                sessionApiProvider.get(),
                storeProvider.get()
        );
    }
}
