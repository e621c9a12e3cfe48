package spay.sdk.internal;

import m6.a_2;

public final class OkHttpClientFactory implements q5.d_2 {

    public final ApiClientFactory apiClientFactory;
    public final a_2<s7.z_2.a_2> builderProvider;

    public OkHttpClientFactory(ApiClientFactory apiClientFactory, ApiClientFactory2 builderProvider) {
        this.apiClientFactory = apiClientFactory;
        this.builderProvider = builderProvider;
    }

    /**
     * Every get() asks builderProvider for a builder and hands it to
     * ApiClientFactory.buildPinnedClient.
     */
    @Override
    public Object get() {
        s7.z_2 result = ApiClientFactory.buildPinnedClient(builderProvider.get());
        return q5.h_2.d(result);
    }
}
