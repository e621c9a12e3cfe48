/*
 * Gson DTO for an API error, converted to SPayApiError by getValue.
 */
package spay.sdk.internal

import com.google.gson.annotations.SerializedName
import spay.sdk.domain.model.response.SPayApiError

internal data class SPayErrorDto(
    @SerializedName("errorCode")
    private val errorCode: String?,
    @SerializedName("description")
    private val description: String?,
) : ValueProvider<SPayApiError> {

    /**
     * Throws MissingFieldException for the first null field, checking errorCode before
     * description.
     */
    override fun getValue() = SPayApiError(
        errorCode = errorCode ?: throw MissingFieldException("errorCode"),
        description = description ?: throw MissingFieldException("description"),
    )
}
