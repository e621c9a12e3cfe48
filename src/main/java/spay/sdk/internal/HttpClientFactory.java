package spay.sdk.internal;

import f8.a_2;

public final class HttpClientFactory implements q5.d_2 {

    @Override
    public Object get() {
        // Every get() wraps a new HttpLogger in an f8.a_2 set to BODY.
        return q5.h_2.d(
                new a_2(new HttpLogger()).e(a_2.a_3.BODY));
    }

    public final ApiClientFactory apiClientFactory;

    public HttpClientFactory(final ApiClientFactory apiClient) {
        this.apiClientFactory = apiClient;
    }
}
