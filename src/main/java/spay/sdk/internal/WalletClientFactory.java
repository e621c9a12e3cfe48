package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() builds an interceptor from a fresh value of the host provider; a null result throws
 */
public final class WalletClientFactory implements Factory<s7.w_2> {
    public final ApiClientFactory module;
    public final Provider<DynatraceStatus> hostProvider;

    public WalletClientFactory(
            ApiClientFactory module,
            DynatraceStatusFactory hostProvider
    ) {
        this.module = module;
        this.hostProvider = hostProvider;
    }

    @Override
    public s7.w_2 get() {
        return Preconditions.checkNotNullFromProvides(module.createInterceptor(hostProvider.get()));
    }
}
