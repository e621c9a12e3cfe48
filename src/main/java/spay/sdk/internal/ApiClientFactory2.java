package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiClientFactory2 implements Factory<s7.z_2.a_2> {
    public final ApiClientFactory module;
    public final Provider<TrustProvider> repositoryProvider;
    public final Provider<s7.w_2> clientProvider;
    public final Provider<f8.a_2> serviceProvider;

    /**
     * The wallet client and logging factories are stored as providers and are asked again on every
     * get()
     */
    public ApiClientFactory2(
            ApiClientFactory module,
            Provider<TrustProvider> repositoryProvider,
            WalletClientFactory clientProvider,
            LoggingInterceptorFactory serviceProvider
    ) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public s7.z_2.a_2 get() {
        // Throws NullPointerException if the builder comes back null, so null never enters the
        // graph
        return Preconditions.checkNotNullFromProvides(ApiClientFactory.createClientBuilder(
                repositoryProvider.get(),
                clientProvider.get(),
                serviceProvider.get()
        ));
    }
}
