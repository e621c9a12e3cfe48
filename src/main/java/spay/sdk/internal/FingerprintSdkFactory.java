/*
 * Dagger factory that creates the fingerprint SDK object from a Context and an OkHttpClient. Each
 * get() pulls both afresh from their providers.
 */
package spay.sdk.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class FingerprintSdkFactory implements Factory {

    /**
     * Kept as a field, but get() calls the static create method instead of using this instance.
     */
    public final FingerprintSdkProvider fingerprintSdkProvider;
    public final Provider<Context> contextProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public FingerprintSdkFactory(final FingerprintSdkProvider fingerprintSdkProvider, final Provider<Context> contextProvider, final OkHttpClientFactory okHttpClientProvider) {
        this.fingerprintSdkProvider = fingerprintSdkProvider;
        this.contextProvider = contextProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Object get() {
        // An OkHttpClientFactory builds a new client on each call. A null result makes
        // checkNotNullFromProvides throw.
        return Preconditions.checkNotNullFromProvides(FingerprintSdkProvider.createFingerprintSdkFactory(contextProvider.get(), okHttpClientProvider.get()));
    }
}
