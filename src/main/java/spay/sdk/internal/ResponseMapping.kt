package spay.sdk.internal

import spay.sdk.domain.model.response.ContentResponse
import w8.u_2
import z4.e_2

@Suppress("UNCHECKED_CAST")
internal fun <T, B> u_2<T>.toContentResponse(): ContentResponse<B> {
    // A body that is not a ValueProvider gives null content instead of failing; the cast to B is
    // unchecked.
    val content = (a() as? ValueProvider)?.value as B?
    val error = (d()?.let {
        e_2().h(
            it.a(),
            SPayErrorDto::class.java
        )
    }?.value)
    return ContentResponse(
        content, error, b()
    )
}
