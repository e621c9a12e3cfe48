package spay.sdk.internal;

import javax.inject.Provider;

/**
 * The payment subcomponent as its users see it: the sheets and the redirect activity take their
 * view model factory, image helper and store from it. PaymentSubComponentImpl builds it.
 */
public abstract class PaymentComponent {
    public abstract Provider<ViewModelFactory<?>> getViewModelFactoryProvider();

    public abstract Provider<ImageLoadHelper> getImageLoadHelperProvider();

    public abstract PaymentStore getPaymentStore();

    public abstract DataContractHolder getDataContract();

    public abstract void inject(BnplBottomSheetDialogFragment fragment);

    public abstract void inject(RetryWithoutBnplFragment fragment);
}
