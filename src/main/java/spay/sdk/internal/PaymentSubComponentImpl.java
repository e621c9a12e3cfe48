/*
 * The constructor wires the whole graph in one pass. It takes the store, flags, exception handler
 * and reporter from AppComponent and builds the repository provider on the app's payment API. It
 * then layers the use case factories over the repository and the event channel. Device checks get
 * their own chain, which ends in one cached command handler. Ten view model factories and a lambda
 * for RedirectActivityViewModel fill a class-keyed map, which goes into the single
 * ViewModelFactory that the getters and both inject methods hand out.
 */
package spay.sdk.internal;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

/**
 * One payment's part of the graph, made from AppComponent when a payment starts. The event channel
 * is shared within it (one instance, so every use case posts where the activity listens); every
 * use case and view model factory is created here and handed to its users, and ViewModelFactory
 * builds each screen's view model from them.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PaymentSubComponentImpl extends PaymentComponent {
    // Kept so that getPaymentStore can read the app-wide store provider directly.
    public final AppComponent appComponent;
    public final Provider<EventChannel> eventChannelProvider;
    // Not wrapped in DoubleCheck, so any caching of the repository is left to SPayApiProvider;
    // every use case factory below takes this same provider.
    public final SPayApiProvider sPayRepositoryProvider;
    public final Provider<DataContractHolder> dataContractHolderProvider;
    // Always yields the one ViewModelFactory built at the end of the constructor.
    public final Provider<ViewModelFactory<?>> viewModelFactoryProvider;
    public final Provider<ImageLoadHelper> imageLoadHelperProvider;

    public PaymentSubComponentImpl(final AppComponent appComponent) {
        this.appComponent = appComponent;
        // These come from AppComponent, so this graph uses the app's providers for them; only the
        // channel, repository, data contract and what is built on them are created per
        // subcomponent.
        AppModule appModule = appComponent.appModule;
        Provider<PaymentStore> store = appComponent.paymentStoreProvider;
        Provider<PaymentFlags> flags = appComponent.paymentFlagsProvider;
        ExceptionHandlerFactory exceptionHandler = appComponent.exceptionHandlerProvider;
        AnalyticsReporterFactory reporter = appComponent.analyticsReporterFactory;

        // DoubleCheck creates the channel on the first get() and returns that same instance
        // afterwards, with thread-safe initialization.
        eventChannelProvider = DoubleCheck.provider(new EventChannelFactory(appModule));
        sPayRepositoryProvider = new SPayApiProvider(appModule, appComponent.contextProvider,
                appComponent.paymentApiProvider, store);
        // A fresh DataContractModule for each subcomponent. The provider is not cached here, so
        // getDataContract and each view model factory call its get() separately.
        dataContractHolderProvider = new DataContractFactory(new DataContractModule(), store);
        // A method reference, so each get() calls createImageLoadHelper on AppComponent anew.
        imageLoadHelperProvider = appComponent::createImageLoadHelper;

        // Use cases
        GetListOfCardsWithOrderIdUseCaseFactory cardsFlow = new GetListOfCardsWithOrderIdUseCaseFactory(appModule, sPayRepositoryProvider, exceptionHandler);
        // Both session id use cases also take the flags provider; none of the other use cases do.
        GetSessionIdWithOrderIdUseCaseFactory sessionIdWithOrderId = new GetSessionIdWithOrderIdUseCaseFactory(appModule, sPayRepositoryProvider,
                eventChannelProvider, flags, exceptionHandler);
        GetPaymentPlanBnplUseCaseFactory paymentInteractor = new GetPaymentPlanBnplUseCaseFactory(sPayRepositoryProvider, exceptionHandler);
        GetPaymentTokenWithOrderIdUseCaseFactory tokenWithOrderId = new GetPaymentTokenWithOrderIdUseCaseFactory(appModule, sPayRepositoryProvider,
                eventChannelProvider, exceptionHandler);
        PaymentTokenWithPurchaseUseCaseFactory tokenWithPurchase = new PaymentTokenWithPurchaseUseCaseFactory(appModule,
                sPayRepositoryProvider, eventChannelProvider, exceptionHandler);
        GetSessionIdWithPurchaseUseCaseFactory sessionIdWithPurchase = new GetSessionIdWithPurchaseUseCaseFactory(appModule, sPayRepositoryProvider,
                eventChannelProvider, flags, exceptionHandler);
        GetPaymentOrderUseCaseFactory paymentOrder = new GetPaymentOrderUseCaseFactory(appModule, sPayRepositoryProvider, eventChannelProvider,
                exceptionHandler);
        Provider<GetSessionStatusUseCase> sessionStatus = new GetSessionStatusUseCaseFactory(sPayRepositoryProvider, eventChannelProvider,
                store, exceptionHandler);
        // A lambda in place of a generated factory: each get() builds a new use case from fresh
        // repository and exception handler gets.
        Provider<GetListOfCardsWithPurchaseUseCase> cardsWithPurchase =
                () -> new GetListOfCardsWithPurchaseUseCase(sPayRepositoryProvider.get(), exceptionHandler.get());
        // OrderScreenInteractorFactory builds a new interactor per get(), so the one
        // RedirectActivityViewModel receives is separate from any that continuePayment obtains.
        OrderScreenInteractorFactory orderScreen = new OrderScreenInteractorFactory(cardsFlow, cardsWithPurchase, paymentInteractor,
                eventChannelProvider, store);
        ContinuePaymentActionUseCaseFactory continuePayment = new ContinuePaymentActionUseCaseFactory(appModule, sPayRepositoryProvider,
                store, eventChannelProvider, orderScreen);
        GetAgreementLinksTitlesUseCaseFactory agreementLinksTitles = new GetAgreementLinksTitlesUseCaseFactory(appComponent.pageTitleApiProvider, store);
        SessionIdDataSourceFactory sessionIdDataSource = new SessionIdDataSourceFactory(store);

        // Device check
        FingerprintSdkProvider fingerprintModule = new FingerprintSdkProvider();
        // The one fingerprintModule goes to the SDK factory, the handler factory and
        // MethodCacheFactory.
        FingerprintSdkFactory fingerprintSdk = new FingerprintSdkFactory(fingerprintModule, appComponent.contextProvider,
                appComponent.okHttpClientFactory);
        // Cached with DoubleCheck, so checkDevice (through FingerprintInteractorWrapperFactory)
        // and ipAddress share one command handler per subcomponent.
        Provider<PaymentCommandHandler> commandHandler = DoubleCheck.provider(new PaymentCommandHandlerFactory(fingerprintModule,
                fingerprintSdk, new MethodCacheFactory(fingerprintModule)));
        CheckDeviceUseCaseFactory checkDevice = new CheckDeviceUseCaseFactory(appModule,
                new FingerprintInteractorWrapperFactory(appModule, commandHandler), eventChannelProvider);
        GetIpAddressUseCaseFactory ipAddress = new GetIpAddressUseCaseFactory(appModule, commandHandler);

        // Screens' view models
        Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
        // The raw Provider casts are unchecked, so each key must name the class its factory
        // actually builds; a mismatch is not caught here.
        viewModels.put(LoadingViewModel.class, (Provider) new LoadingViewModelFactory(reporter, store));
        viewModels.put(OrderBottomSheetViewModel.class, (Provider) new OrderBottomSheetViewModelFactory(reporter, store, flags));
        viewModels.put(CardSelectionBottomSheetViewModel.class, (Provider) new CardSelectionBottomSheetViewModelFactory(reporter, store));
        viewModels.put(NoCardsViewModel.class, (Provider) new NoCardsViewModelFactory(reporter, store, dataContractHolderProvider));
        viewModels.put(NoInternetConnectionViewModel.class,
                (Provider) new NoInternetConnectionViewModelFactory(reporter, store, dataContractHolderProvider));
        viewModels.put(BnplViewModel.class, (Provider) new BnplViewModelFactory(reporter, store, flags, agreementLinksTitles));
        viewModels.put(AgreementBottomSheetViewModel.class, (Provider) new AgreementBottomSheetViewModelFactory(reporter, store));
        viewModels.put(BnplFailedViewModel.class, (Provider) new BnplFailedViewModelFactory(reporter, store));
        viewModels.put(PaymentStatusViewModel.class, (Provider) new PaymentStatusViewModelFactory(reporter, store, dataContractHolderProvider));
        viewModels.put(FakeBankViewModel.class, (Provider) new FakeBankViewModelFactory(reporter, store, sessionIdDataSource));
        // Each get() resolves all twelve providers, and the arguments must follow the order of
        // RedirectActivityViewModel's constructor.
        viewModels.put(RedirectActivityViewModel.class, () -> new RedirectActivityViewModel(
                store.get(), sessionIdWithOrderId.get(), sessionIdWithPurchase.get(), orderScreen.get(),
                tokenWithOrderId.get(), tokenWithPurchase.get(), paymentOrder.get(), sessionStatus.get(),
                continuePayment.get(), checkDevice.get(), ipAddress.get(), eventChannelProvider.get()));
        // InstanceFactory returns this one ViewModelFactory on every get().
        viewModelFactoryProvider = InstanceFactory.create(new ViewModelFactory<>(viewModels));
    }

    @Override
    public Provider<ViewModelFactory<?>> getViewModelFactoryProvider() {
        return viewModelFactoryProvider;
    }

    @Override
    public Provider<ImageLoadHelper> getImageLoadHelperProvider() {
        return imageLoadHelperProvider;
    }

    @Override
    public PaymentStore getPaymentStore() {
        // Reads the app-wide store provider, the same one the view model factories received as
        // store.
        return appComponent.paymentStoreProvider.get();
    }

    @Override
    public DataContractHolder getDataContract() {
        // Each call goes to DataContractFactory's get(), since the provider is not cached here.
        return dataContractHolderProvider.get();
    }

    @Override
    public void inject(BnplBottomSheetDialogFragment fragment) {
        // Both inject methods give their fragment the same ViewModelFactory instance.
        fragment.setViewModelFactory(viewModelFactoryProvider.get());
    }

    @Override
    public void inject(RetryWithoutBnplFragment fragment) {
        fragment.setViewModelFactory(viewModelFactoryProvider.get());
    }
}
