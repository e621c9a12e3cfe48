package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
    public final ApiClientFactory module;
    public final Provider<TrustProvider> repositoryProvider;
    public final Provider<Interceptor> clientProvider;
    public final Provider<HttpLoggingInterceptor> serviceProvider;

    /**
     * The wallet client and logging factories are stored as providers and are asked again on every
     * get()
     */
    public OkHttpClientBuilderFactory(
            ApiClientFactory module,
            Provider<TrustProvider> repositoryProvider,
            ApiInterceptorFactory clientProvider,
            LoggingInterceptorFactory serviceProvider
    ) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public OkHttpClient.Builder get() {
        // Throws NullPointerException if the builder comes back null, so null never enters the
        // graph
        return Preconditions.checkNotNullFromProvides(ApiClientFactory.createOkHttpBuilder(
                repositoryProvider.get(),
                clientProvider.get(),
                serviceProvider.get()
        ));
    }
}
