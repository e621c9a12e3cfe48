package spay.sdk.internal

import dagger.internal.Factory
import dagger.internal.Preconditions

internal class PageTitleApiProvider(
    private val clientFactory: ApiClientFactory,
    private val retrofitProvider: RetrofitProvider
) : Factory<SessionTokenApi> {

    /**
     * Each call creates a new SessionTokenApi from the Retrofit instance.
     */
    override fun get() = Preconditions.checkNotNullFromProvides(
        retrofitProvider.get().create(SessionTokenApi::class.java)
    ) as SessionTokenApi
}
