/*
 * Packs a Retrofit response's mapped body, mapped error and HTTP code into one ContentResponse.
 */
package spay.sdk.internal

import com.google.gson.Gson
import retrofit2.Response
import spay.sdk.domain.model.response.ContentResponse

@Suppress("UNCHECKED_CAST")
internal fun <T, B> Response<T>.toContentResponse(): ContentResponse<B> {
    // A body that is not a ValueProvider gives null content; the cast to B is unchecked.
    val content = (body() as? ValueProvider<*>)?.value as B?
    val error = (errorBody()?.let {
        Gson().fromJson(
            it.string(),
            SPayErrorDto::class.java
        )
    }?.value)
    return ContentResponse(
        content, error, code()
    )
}
