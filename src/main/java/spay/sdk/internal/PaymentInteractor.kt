package spay.sdk.internal

import k7.c_2

internal class PaymentInteractor(
    private val sPayRepository: SPayRepository,
    private val exceptionHandler: ExceptionHandler
) :
    ParamResponse<GetPaymentPlanBnplUseCaseRequestParams, c_2<ApiResult>>() {

    override fun execute(
        param: GetPaymentPlanBnplUseCaseRequestParams
    ): c_2<ApiResult> =
        k7.e_2.m {
            // Emits exactly one response per execution; an exception from getPlanBnpl is not
            // caught inside this block.
            val response = sPayRepository.getPlanBnpl(
                bnplPlanId = param.bnplPlanId,
                amount = param.amount,
                appId = param.appId,
                sbpMerchantId = param.sbpMerchantId
            )
            emit(response)
        }
}
