/*
 * Holds the one OkHttpClient it is given at construction, as a bms.ContextModule.
 */
package spay.sdk.internal;

public final class OkHttpClientHolder implements bms.ContextModule {

    public final okhttp3.OkHttpClient okHttpClient;

    public OkHttpClientHolder(final okhttp3.OkHttpClient dependency) {
        this.okHttpClient = dependency;
    }
}
