package spay.sdk.internal;

import android.content.Context;

import m6.a_2;

public final class FingerprintSdkFactory implements q5.d_2 {

    public final FingerprintSdkProvider fingerprintSdkProvider;
    public final a_2<Context> contextProvider;
    public final a_2<s7.z_2> okHttpClientProvider;
    public FingerprintSdkFactory(final FingerprintSdkProvider fingerprintSdkProvider, final q5.d_2 contextProvider, final OkHttpClientFactory okHttpClientProvider) {
        this.fingerprintSdkProvider = fingerprintSdkProvider;
        this.contextProvider = contextProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    /**
     * The context and client are fetched from their providers on every get(), context first, then
     * both go to the static createFingerprintSdkFactory.
     */
    @Override
    public Object get() {
        return q5.h_2.d(FingerprintSdkProvider.createFingerprintSdkFactory(contextProvider.get(), okHttpClientProvider.get()));
    }
}
