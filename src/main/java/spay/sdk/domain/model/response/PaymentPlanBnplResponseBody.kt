/*
 * The installment offer: its button, offer text and link, enable flag and schedule.
 */
package spay.sdk.domain.model.response

import spay.sdk.domain.model.response.bnpl.ButtonBnpl
import spay.sdk.domain.model.response.bnpl.GraphBnpl

data class PaymentPlanBnplResponseBody(
    val buttonBnpl: ButtonBnpl?,
    val offerUrl: String?,
    val offerText: String?,
    val isBnplEnabled: Boolean,
    val graphBnpl: GraphBnpl?,
)
