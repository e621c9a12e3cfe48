/*
 * Dagger factory that builds a new SessionIdDataSource around the store's provider's current
 * PaymentStore on every get().
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionIdDataSourceFactory implements Factory<SessionIdDataSource> {
    public final Provider<PaymentStore> storeProvider;

    public SessionIdDataSourceFactory(Provider<PaymentStore> storeProvider) {
        this.storeProvider = storeProvider;
    }

    @Override
    public SessionIdDataSource get() {
        return new SessionIdDataSource(storeProvider.get());
    }
}
