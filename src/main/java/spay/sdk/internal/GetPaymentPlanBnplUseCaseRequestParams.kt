/*
 * Pairs an authorization string with the body for requesting a Bnpl payment plan.
 */
package spay.sdk.internal

import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody

internal data class GetPaymentPlanBnplUseCaseRequestParams(
    val authorization: String,
    val paymentPlanBnplRequestBody: PaymentBnplPlanRequestBody
)
