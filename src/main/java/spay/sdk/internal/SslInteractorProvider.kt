/*
 * A Dagger factory that builds a ResourceTrustProvider from the app context and a list of
 * certificate resource ids.
 */
package spay.sdk.internal

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class SslInteractorProvider(
    private val module: SslModule,
    private val contextProvider: Provider<Context>,
    private val certsIdsProvider: Factory<List<Int>>
) : Factory<TrustProvider> {

    /**
     * Each call reads both providers again and builds a new trust provider, and a null result
     * throws NullPointerException.
     */
    override fun get(): TrustProvider {
        val context = contextProvider.get()
        val certsIds = certsIdsProvider.get()
        return Preconditions.checkNotNullFromProvides(ResourceTrustProvider(context, certsIds))
    }
}
