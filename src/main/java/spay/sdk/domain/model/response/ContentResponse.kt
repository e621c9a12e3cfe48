package spay.sdk.domain.model.response

/**
 * A gateway answer: the mapped body on success, the mapped error body otherwise, and the HTTP code.
 */
data class ContentResponse<T>(
    val content: T? = null,
    val errorResponse: SPayApiError? = null,
    val code: Int,
) {
    fun isSuccess(): Boolean = success(code)

    fun isContentSuccess(): Boolean = isSuccess() && content != null

    fun isError(): Boolean = errorResponse != null
}

/** True for a 2xx HTTP code. */
fun success(code: Int): Boolean = code in 200..299
