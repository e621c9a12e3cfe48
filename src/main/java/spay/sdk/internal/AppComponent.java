package spay.sdk.internal;

import android.content.Context;

import java.util.List;

import m6.a_2;

import q5.c_2;

public final class AppComponent implements Module {

    public final AppComponent component = this;

    public final AppModule appModule;
    public final Dependency dependency;
    public final Context context;
    public final ApiClientFactory apiClientFactory;

    public q5.d_2 contextProvider;
    public a_2<TrustProvider> trustProvider;
    public a_2<PaymentFlags> paymentFlagsProvider;
    public OkHttpClientFactory okHttpClientFactory;
    public a_2<r0.f_2> imageLoaderProvider;
    public a_2<PaymentStore> paymentStoreProvider;
    public PaymentApiProvider paymentApiProvider;
    public ExceptionHandlerFactory exceptionHandlerProvider;
    public PageTitleApiProvider pageTitleApiProvider;

    /**
     * Fields are set before initialize runs. createImageLoadHelper depends on initialize having
     * finished, because it reads imageLoaderProvider.
     */
    public AppComponent(
            final BnplModule bnplModule,
            final SslModule sslModule,
            final ResultKt keyStoreFactory,
            final ApiClientFactory apiClientFactory,
            final Dependency dependency,
            final AppModule appModule,
            final NetworkModule imageLoaderProviderModule,
            final Context contextProvider,
            final List<Integer> certificatesProvider) {

        this.apiClientFactory = apiClientFactory;
        this.appModule = appModule;
        this.dependency = dependency;
        this.context = contextProvider;

        initialize(bnplModule,
                sslModule,
                keyStoreFactory,
                apiClientFactory,
                dependency,
                appModule,
                imageLoaderProviderModule,
                contextProvider,
                certificatesProvider);
    }

    public final void initialize(final BnplModule bnplModule,
                            final SslModule sslModule,
                            final ResultKt keyStoreFactory,
                            final ApiClientFactory apiClientFactory,
                            final Dependency dependency,
                            final AppModule appModule,
                            final NetworkModule imageLoaderProviderModule,
                            final Context contextProvider,
                            final List<Integer> certificatesProvider) {

        // Assigned first, because the trust and image loader providers below read
        // this.contextProvider.
        this.contextProvider = q5.e_2.a(contextProvider);
        this.trustProvider = c_2.a(new SslInteractorProvider(sslModule, this.contextProvider, q5.e_2.a(certificatesProvider)));
        this.paymentFlagsProvider = c_2.a(new PaymentFlagsFactory(bnplModule));
        // Must come before DynatraceUtilProvider, which takes this factory.
        this.analyticsReporterFactory = new AnalyticsReporterFactory(dependency);
        DynatraceUtilProvider dynatraceUtilProvider = new DynatraceUtilProvider(appModule, analyticsReporterFactory);

        WalletClientFactory walletClientFactory = new WalletClientFactory(apiClientFactory, dynatraceUtilProvider);
        HttpClientFactory httpClientFactory = new HttpClientFactory(apiClientFactory);
        // Takes trustProvider, so trustProvider has to be built above.
        ApiClientFactory2 apiClientFactory2 = new ApiClientFactory2(
                apiClientFactory, trustProvider, walletClientFactory, httpClientFactory);

        // Feeds the image loader and both Retrofit providers below, so it has to exist before
        // them.
        okHttpClientFactory = new OkHttpClientFactory(apiClientFactory, apiClientFactory2);
        this.imageLoaderProvider = c_2.a(new ImageLoaderProvider(imageLoaderProviderModule, this.contextProvider, okHttpClientFactory));
        this.paymentStoreProvider = c_2.a(new KeyStoreFactory(keyStoreFactory));

        PaymentApiProvider provider2 = new PaymentApiProvider(apiClientFactory, new RetrofitProvider2(apiClientFactory, okHttpClientFactory));
        paymentApiProvider = provider2;

        this.pageTitleApiProvider = new PageTitleApiProvider(apiClientFactory, new RetrofitProvider(apiClientFactory, okHttpClientFactory));
        exceptionHandlerProvider = new ExceptionHandlerFactory(appModule);
    }

    public AnalyticsReporterFactory analyticsReporterFactory;

    /**
     * Builds a fresh AnalyticsReporter directly instead of going through analyticsReporterFactory.
     */
    public final AnalyticsReporter createAnalyticsReporter() {
       return q5.h_2.d(new AnalyticsReporter());
    }

    public final ImageLoadHelper createImageLoadHelper() {
        return new ImageLoadHelper(context, imageLoaderProvider.get());
    }
}
