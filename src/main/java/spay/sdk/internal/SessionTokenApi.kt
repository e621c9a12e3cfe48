package spay.sdk.internal

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Fetches a page by its full URL and reads it as an HtmlPage (its title names an agreement link)
 */
interface SessionTokenApi {
    @GET
    suspend fun SessionToken(@Url url: String): Response<HtmlPage>
}
