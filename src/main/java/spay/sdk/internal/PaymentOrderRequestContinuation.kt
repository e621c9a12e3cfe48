/*
 * Builds an order request from a payment model and passes it to the payment order use case. The
 * API key and login come from stored BNPL data when the config sets useBnplData.
 */
package spay.sdk.internal

import kotlinx.coroutines.Dispatchers
import spay.sdk.domain.model.PaymentModel
import spay.sdk.domain.model.request.PaymentOrderRequestBody
import java.util.UUID

internal suspend fun RedirectActivityViewModel.paymentOrderRequest(paymentModel: PaymentModel) {
    // The IP address is looked up on the IO dispatcher.
    val ip = ipAddressUseCase(Dispatchers.IO)
    val deviceInfo  = mapOf(Pair("ip", ip))
    val apiKey = if (sdkConfig.useBnplData) paymentStore.getBnplPaymentData().apiKey else paymentModel.authorization
    val login = if (sdkConfig.useBnplData) paymentStore.getBnplPaymentData().merchantLogin else paymentModel.merchantLogin
    val request = OrderRequest(
        apiKey = apiKey,
        body = PaymentOrderRequestBody(
            requestId = UUID.randomUUID().toString().replace("-", ""),
            login = login,
            orderId = paymentStore.getSessionId() ?: paymentModel.orderId,
            paymentToken = paymentModel.paymentToken,
            deviceInfo = deviceInfo
        )
    )
    paymentOrderUseCase.process(request)
}
