/*
 * Gives the graph its OkHttp interceptor: each get() takes a freshly built status from its
 * provider and has the client module build the interceptor around it.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;

public final class ApiInterceptorFactory implements Factory<Interceptor> {
    public final ApiClientFactory module;
    public final Provider<DynatraceStatus> dynatraceStatusProvider;

    public ApiInterceptorFactory(
            ApiClientFactory module,
            DynatraceStatusFactory dynatraceStatusProvider
    ) {
        this.module = module;
        this.dynatraceStatusProvider = dynatraceStatusProvider;
    }

    @Override
    public Interceptor get() {
        // A null interceptor from the module fails here with a NullPointerException rather than
        // reaching the client.
        return Preconditions.checkNotNullFromProvides(module.createInterceptor(dynatraceStatusProvider.get()));
    }
}
