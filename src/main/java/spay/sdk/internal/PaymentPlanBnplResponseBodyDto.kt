package spay.sdk.internal

import a5.c_2
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody

/**
 * Every field defaults to null, so a missing key causes no error until value is read.
 */
internal data class PaymentPlanBnplResponseBodyDto(

    @c_2("buttonBnpl")
    private var buttonBnpl: ButtonBnplDto? = null,

    @c_2("offerUrl")
    private var offerUrl: String? = null,

    @c_2("offerText")
    private var offerText: String? = null,

    @c_2("isBnplEnabled")
    private var isBnplEnabled: Boolean? = null,

    @c_2("graphBnpl")
    private var graphBnpl: GraphBnplDto? = null,
) : ValueProvider {

    /**
     * Only isBnplEnabled is required: reading value throws MissingFieldException if it is absent,
     * while other absent fields map to null.
     */
    override val value: PaymentPlanBnplResponseBody
        get() = PaymentPlanBnplResponseBody(
            buttonBnpl = buttonBnpl?.value,
            offerUrl = offerUrl,
            offerText = offerText,
            isBnplEnabled = isBnplEnabled
                ?: throw MissingFieldException("isBnplEnabled"),
            graphBnpl = graphBnpl?.value
        )
}
