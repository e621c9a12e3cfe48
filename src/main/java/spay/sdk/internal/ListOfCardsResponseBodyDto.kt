/*
 * Turns a Gson-parsed list-of-cards response into the domain ListOfCardsResponseBody. Gson fills
 * the private fields by their JSON keys, and getValue converts each nested DTO through that DTO's
 * own getValue.
 */
package spay.sdk.internal

import com.google.gson.annotations.SerializedName
import spay.sdk.domain.model.response.ListOfCardsResponseBody

internal data class ListOfCardsResponseBodyDto(
    @field:SerializedName("sessionId")
    private var sessionId: String? = null,
    @field:SerializedName("userInfo")
    private var userInfoDto: UserInfoDto? = null,
    @field:SerializedName("orderAmount")
    private var orderAmountDto: OrderAmountDto? = null,
    @field:SerializedName("paymentToolInfo")
    private var paymentToolInfoDto: List<PaymentToolInfoDto>? = null,
    @field:SerializedName("merchantName")
    private var merchantName: String? = null,
    @field:SerializedName("logoUrl")
    private var merchantLogoUrl: String? = null
) : ValueProvider<ListOfCardsResponseBody> {
    /**
     * Only sessionId and userInfo are required, and a null in either throws MissingFieldException
     * naming that field. A missing orderAmount or paymentToolInfo becomes null, not empty, and
     * list elements are converted in order.
     */
    override fun getValue(): ListOfCardsResponseBody = ListOfCardsResponseBody(
        sessionId = sessionId ?: throw MissingFieldException("sessionId"),
        userInfo = (userInfoDto ?: throw MissingFieldException("userInfoDto")).getValue(),
        orderAmount = orderAmountDto?.getValue(),
        paymentToolInfo = paymentToolInfoDto?.map { it.getValue() },
        merchantName = merchantName,
        merchantLogoUrl = merchantLogoUrl
    )
}
