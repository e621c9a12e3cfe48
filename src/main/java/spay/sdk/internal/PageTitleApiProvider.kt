/*
 * A Dagger factory that creates PageTitleApi from the Retrofit instance given by retrofitProvider.
 */
package spay.sdk.internal

import dagger.internal.Factory
import dagger.internal.Preconditions

internal class PageTitleApiProvider(
    private val clientFactory: ApiClientFactory,
    private val retrofitProvider: RetrofitProvider
) : Factory<PageTitleApi> {

    /**
     * Each call gets a Retrofit instance and creates a new API proxy, and a null result throws
     * NullPointerException.
     */
    override fun get() = Preconditions.checkNotNullFromProvides(
        retrofitProvider.get().create(PageTitleApi::class.java)
    )
}
