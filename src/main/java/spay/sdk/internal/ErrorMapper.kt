package spay.sdk.internal

/**
 * The results posted when a gateway answer cannot be used as it is, each with its own description.
 */
internal object ErrorMapper {

    fun defaultError(): ApiResult = ApiResult.Exception("Не удалось выполнить запрос")

    fun unknownError(): ApiResult = ApiResult.Exception("Неизвестная ошибка")

    fun unknownResponseError(): ApiResult = ApiResult.Exception("Неизвестный ответ сервера")

    fun emptyResponseError(): ApiResult = ApiResult.Exception("Пустой ответ сервера")

    fun unexpectedResponseError(): ApiResult = ApiResult.Exception("Неожиданный ответ сервера")

    fun invalidResponseError(): ApiResult = ApiResult.Exception("Некорректный ответ сервера")

    fun fallbackError(): ApiResult = ApiResult.Exception("Не удалось получить платёжный токен")

    fun paymentError(): ApiResult = ApiResult.Exception("Ошибка оплаты")
}
