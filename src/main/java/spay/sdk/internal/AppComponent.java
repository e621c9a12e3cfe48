/*
 * Builds the object graph for the SDK by hand from the modules and values passed to the
 * constructor. The constructor stores four of them and then calls initialize, which creates every
 * provider in dependency order. Each constructor there captures the providers it is given, so each
 * one must already be assigned when it is passed on. Providers wrapped in DoubleCheck cache their
 * first result. The others build a new object on each get(), and several of them share
 * okHttpClientFactory. AnalyticsReporter and ImageLoadHelper instances come from the two create
 * methods at the end.
 */
package spay.sdk.internal;

import android.content.Context;

import java.util.List;

import javax.inject.Provider;

import coil.ImageLoader;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class AppComponent implements Module {

    /**
     * Reference to this component itself, kept as a field.
     */
    public final AppComponent component = this;

    public final AppModule appModule;
    public final Dependency dependency;
    public final Context context;
    public final ApiClientFactory apiClientFactory;

    /**
     * Wraps the constructor's Context so that providers can depend on it. Each get() returns that
     * same Context.
     */
    public Factory<Context> contextProvider;
    public Provider<TrustProvider> trustProvider;
    public Provider<PaymentFlags> paymentFlagsProvider;
    public OkHttpClientFactory okHttpClientFactory;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<PaymentStore> paymentStoreProvider;
    public PaymentApiProvider paymentApiProvider;
    public ExceptionHandlerFactory exceptionHandlerProvider;
    public PageTitleApiProvider pageTitleApiProvider;

    public AppComponent(
            final BnplModule bnplModule,
            final SslModule sslModule,
            final PaymentStoreModule paymentStoreModule,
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
                paymentStoreModule,
                apiClientFactory,
                dependency,
                appModule,
                imageLoaderProviderModule,
                contextProvider,
                certificatesProvider);
    }

    public final void initialize(final BnplModule bnplModule,
                            final SslModule sslModule,
                            final PaymentStoreModule paymentStoreModule,
                            final ApiClientFactory apiClientFactory,
                            final Dependency dependency,
                            final AppModule appModule,
                            final NetworkModule imageLoaderProviderModule,
                            final Context contextProvider,
                            final List<Integer> certificatesProvider) {

        // The certificate list is wrapped the same way two lines below, so SslInteractorProvider
        // reads both values through providers.
        this.contextProvider = InstanceFactory.create(contextProvider);
        // DoubleCheck runs the SSL setup once, on the first get(), and then shares the resulting
        // TrustProvider.
        this.trustProvider = DoubleCheck.provider(new SslInteractorProvider(sslModule, this.contextProvider, InstanceFactory.create(certificatesProvider)));
        this.paymentFlagsProvider = DoubleCheck.provider(new PaymentFlagsFactory(bnplModule));
        // Must come before DynatraceStatusFactory, which takes this factory.
        this.analyticsReporterFactory = new AnalyticsReporterFactory(dependency);
        // Status helper built from appModule and the reporter factory. It reaches HTTP traffic
        // only through the API interceptor below.
        DynatraceStatusFactory dynatraceUtilProvider = new DynatraceStatusFactory(appModule, analyticsReporterFactory);

        ApiInterceptorFactory walletClientFactory = new ApiInterceptorFactory(apiClientFactory, dynatraceUtilProvider);
        LoggingInterceptorFactory httpClientFactory = new LoggingInterceptorFactory(apiClientFactory);
        // Combines the trust provider with the API and logging interceptors. OkHttpClientFactory
        // turns each builder it gets from here into a client.
        OkHttpClientBuilderFactory apiClientFactory2 = new OkHttpClientBuilderFactory(
                apiClientFactory, trustProvider, walletClientFactory, httpClientFactory);

        // Not cached, so each get() builds a new pinned OkHttpClient. The image loader, payment
        // API and page-title API providers all draw on this factory.
        okHttpClientFactory = new OkHttpClientFactory(apiClientFactory, apiClientFactory2);
        // Cached, so the image loader and the client it was given are built only once, when get()
        // is first called.
        this.imageLoaderProvider = DoubleCheck.provider(new ImageLoaderProvider(imageLoaderProviderModule, this.contextProvider, okHttpClientFactory));
        this.paymentStoreProvider = DoubleCheck.provider(new PaymentStoreFactory(paymentStoreModule));

        // The payment API's Retrofit layer is built on clients from okHttpClientFactory.
        paymentApiProvider = new PaymentApiProvider(apiClientFactory, new PaymentApiRetrofitProvider(apiClientFactory, okHttpClientFactory));

        this.pageTitleApiProvider = new PageTitleApiProvider(apiClientFactory, new RetrofitProvider(apiClientFactory, okHttpClientFactory));
        exceptionHandlerProvider = new ExceptionHandlerFactory(appModule);
    }

    /**
     * Assigned in initialize. This same instance is passed to DynatraceStatusFactory.
     */
    public AnalyticsReporterFactory analyticsReporterFactory;

    /**
     * Builds a reporter directly, just as AnalyticsReporterFactory.get() does, without going
     * through the stored factory.
     */
    public final AnalyticsReporter createAnalyticsReporter() {
       return Preconditions.checkNotNullFromProvides(new AnalyticsReporter());
    }

    /**
     * Each call makes a new helper, but all helpers share the cached image loader. The first call
     * here may trigger the image loader and OkHttp client setup.
     */
    public final ImageLoadHelper createImageLoadHelper() {
        return new ImageLoadHelper(context, imageLoaderProvider.get());
    }
}
