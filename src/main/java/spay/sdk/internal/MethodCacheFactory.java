/*
 * Dagger factory that returns a new, empty MethodCache on each get() call, passed through the
 * non-null check Dagger applies to provided values.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MethodCacheFactory implements Factory<MethodCache> {
    public final FingerprintSdkProvider moduleProvider;

    public MethodCacheFactory(FingerprintSdkProvider moduleProvider) {
        this.moduleProvider = moduleProvider;
    }

    @Override
    public MethodCache get() {
        return Preconditions.checkNotNullFromProvides(new MethodCache());
    }
}
