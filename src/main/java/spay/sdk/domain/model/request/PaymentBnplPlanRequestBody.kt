/*
 * Request body asking for the session's installment payment plan.
 */
package spay.sdk.domain.model.request

data class PaymentBnplPlanRequestBody(
    val sessionId: String
)
