/*
 * Turns builders from OkHttpClientBuilderFactory into pinned OkHttpClients. Without caching, each
 * get() builds a new client.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {

    public final ApiClientFactory apiClientFactory;
    public final Provider<OkHttpClient.Builder> builderProvider;

    public OkHttpClientFactory(ApiClientFactory apiClientFactory, OkHttpClientBuilderFactory builderProvider) {
        this.apiClientFactory = apiClientFactory;
        this.builderProvider = builderProvider;
    }

    @Override
    public OkHttpClient get() {
        // Asks the builder provider for a builder on every call, so interceptors and trust setup
        // from that provider apply to each client.
        OkHttpClient result = ApiClientFactory.buildPinnedClient(builderProvider.get());
        return Preconditions.checkNotNullFromProvides(result);
    }
}
