/*
 * Holds user info parsed by Gson and turns it into UserInfo through getValue. getValue throws
 * MissingFieldException when lastName or firstName is null, and it passes gender on even when it
 * is null.
 */
package spay.sdk.internal

import com.google.gson.annotations.SerializedName
import spay.sdk.domain.model.response.UserInfo

internal data class UserInfoDto(
    @SerializedName("lastName") private var lastName: String? = null,
    @SerializedName("firstName") private var firstName: String? = null,
    @SerializedName("gender") private var gender: Int? = null
) : ValueProvider<UserInfo> {
    override fun getValue(): UserInfo {
        return UserInfo(
            lastName ?: throw MissingFieldException("lastName"),
            firstName ?: throw MissingFieldException("firstName"),
            gender
        )
    }
}
