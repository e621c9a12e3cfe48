package spay.sdk.internal

import com.google.gson.JsonParseException
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.CancellationException
import spay.sdk.domain.model.response.ContentResponse

/**
 * Runs a gateway call and turns what it throws into the ApiResult the flow posts: a timeout, no
 * internet (carrying the retry to run from the no-internet sheet) or an unusable answer.
 */
internal class ExceptionHandler {

    data class HandledData<T>(val response: ContentResponse<T>?, val error: ApiResult?)

    data class RequestResult<T>(val content: ContentResponse<T>?, val errorResult: ApiResult?)

    suspend fun <T> handle(
        block: suspend () -> ContentResponse<T>,
        retry: (suspend () -> Unit)?,
    ): HandledData<T> = try {
        HandledData(block(), null)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        HandledData(null, map(e, retry))
    }

    suspend fun <T> handleRequest(
        request: suspend () -> ContentResponse<T>,
        retry: (suspend () -> Unit)?,
    ): RequestResult<T> = handle(request, retry).let { RequestResult(it.response, it.error) }

    suspend fun <T> runRequest(
        block: suspend () -> ContentResponse<T>,
        retry: (suspend () -> Unit)?,
    ): Pair<ContentResponse<T>?, ApiResult?> = handle(block, retry).let { it.response to it.error }

    private fun map(e: Exception, retry: (suspend () -> Unit)?): ApiResult = when (e) {
        is SocketTimeoutException -> ApiResult.TimeoutError()
        is IOException -> ApiResult.NoInternetConnectionError(retry)
        is MissingFieldException, is JsonParseException -> ErrorMapper.invalidResponseError()
        else -> ErrorMapper.unknownError()
    }
}
