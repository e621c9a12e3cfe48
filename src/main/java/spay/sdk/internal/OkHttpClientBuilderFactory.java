/*
 * Dagger factory for the OkHttp builder. Each get() asks the trust, interceptor and logging
 * providers for their current values and passes them to the static
 * ApiClientFactory.createOkHttpBuilder, which holds the builder's whole setup.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
    public final ApiClientFactory module;
    /**
     * Trust comes in as a plain Provider, while the interceptor and logging ones come in as their
     * concrete factories, stored here as Providers.
     */
    public final Provider<TrustProvider> trustProviderProvider;
    public final Provider<Interceptor> interceptorProvider;
    public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    /**
     * The interceptor and logging factories are stored as providers and are asked again on every
     * get()
     */
    public OkHttpClientBuilderFactory(
            ApiClientFactory module,
            Provider<TrustProvider> trustProviderProvider,
            ApiInterceptorFactory interceptorProvider,
            LoggingInterceptorFactory loggingInterceptorProvider
    ) {
        this.module = module;
        this.trustProviderProvider = trustProviderProvider;
        this.interceptorProvider = interceptorProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    @Override
    public OkHttpClient.Builder get() {
        // checkNotNullFromProvides throws if createOkHttpBuilder returns null, so get() never
        // hands out a null builder.
        return Preconditions.checkNotNullFromProvides(ApiClientFactory.createOkHttpBuilder(
                trustProviderProvider.get(),
                interceptorProvider.get(),
                loggingInterceptorProvider.get()
        ));
    }
}
