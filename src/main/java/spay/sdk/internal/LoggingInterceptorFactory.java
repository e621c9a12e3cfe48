/*
 * Supplies the body-level HTTP logging interceptor to the network graph;
 * OkHttpClientBuilderFactory stores it as its logging provider and asks it again for each builder.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Implements the raw Factory, so get() is typed Object and users rely on a cast.
 */
public final class LoggingInterceptorFactory implements Factory {

    @Override
    public Object get() {
        // Every get() wraps a new LogMessageListener in an HttpLoggingInterceptor set to BODY.
        return Preconditions.checkNotNullFromProvides(
                new HttpLoggingInterceptor(new LogMessageListener()).setLevel(HttpLoggingInterceptor.Level.BODY));
    }

    public final ApiClientFactory apiClientFactory;

    public LoggingInterceptorFactory(final ApiClientFactory apiClient) {
        this.apiClientFactory = apiClient;
    }
}
