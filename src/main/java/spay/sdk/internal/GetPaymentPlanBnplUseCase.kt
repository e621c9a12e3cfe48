/*
 * Exposes the BNPL payment-plan request as a cold Flow of ApiResult; emitPaymentPlanBnpl does the
 * work, using this use case's repository and exception handler.
 */
package spay.sdk.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class GetPaymentPlanBnplUseCase(
    val sPayRepository: PaymentRepository,
    val exceptionHandler: ExceptionHandler
) :
    ParamResponse<GetPaymentPlanBnplUseCaseRequestParams, Flow<ApiResult>>() {

    override fun execute(
        param: GetPaymentPlanBnplUseCaseRequestParams
    ): Flow<ApiResult> =
        flow {
            // Emits the loading state, then exactly one result per execution.
            emitPaymentPlanBnpl(this@GetPaymentPlanBnplUseCase, param)
        }
}
