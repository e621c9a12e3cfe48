/*
 * Reads BNPL payment plan fields by their SerializedName keys and converts them to the domain
 * PaymentPlanBnplResponseBody through ValueProvider.
 */
package spay.sdk.internal

import com.google.gson.annotations.SerializedName
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody

internal data class PaymentPlanBnplResponseBodyDto(

    @SerializedName("buttonBnpl")
    private var buttonBnpl: ButtonBnplDto? = null,

    @SerializedName("offerUrl")
    private var offerUrl: String? = null,

    @SerializedName("offerText")
    private var offerText: String? = null,

    @SerializedName("isBnplEnabled")
    private var isBnplEnabled: Boolean? = null,

    @SerializedName("graphBnpl")
    private var graphBnpl: GraphBnplDto? = null,
) : ValueProvider<PaymentPlanBnplResponseBody> {

    /**
     * Nested DTOs map through their own value and stay null when absent; only isBnplEnabled is
     * required, so a body without it throws MissingFieldException.
     */
    override fun getValue(): PaymentPlanBnplResponseBody =
        PaymentPlanBnplResponseBody(
            buttonBnpl = buttonBnpl?.value,
            offerUrl = offerUrl,
            offerText = offerText,
            isBnplEnabled = isBnplEnabled
                ?: throw MissingFieldException("isBnplEnabled"),
            graphBnpl = graphBnpl?.value
        )
}
