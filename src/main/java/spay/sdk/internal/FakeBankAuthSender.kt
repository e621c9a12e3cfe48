/*
 * Fetches a session id on the IO dispatcher, then publishes auth data to the view model. The data
 * is marked received and takes its state and nonce from the response, or null when no body came
 * back.
 */
package spay.sdk.internal

import kotlinx.coroutines.Dispatchers
import spay.sdk.domain.model.FakeBankAuthData

internal class FakeBankAuthSender(private val viewModel: FakeBankViewModel) {

    suspend operator fun invoke() {
        val sessionIdResponseBody =
            viewModel.sessionIdDataSource.fetchSessionId(Dispatchers.IO)
        val authData = FakeBankAuthData(
            isAuthDataReceived = true,
            state = sessionIdResponseBody?.state,
            nonce = sessionIdResponseBody?.nonce,
            bankInvoiceId = "E9604229-C3CC-D584-070A-DE59D36A78C3"
        )

        viewModel.authData.value = authData
    }
}
