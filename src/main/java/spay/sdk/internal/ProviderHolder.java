package spay.sdk.internal;

public final class ProviderHolder implements bms.ContextModule {

    /**
     * Fixed at construction to the client that was passed in.
     */
    public final okhttp3.OkHttpClient source;

    public ProviderHolder(final okhttp3.OkHttpClient dependency) {
        this.source = dependency;
    }
}
