/*
 * Reads the IP address from the command handler on whatever coroutine context the caller passes
 * in.
 */
package spay.sdk.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

internal class GetIpAddressUseCase(private val fingerprintInteractor: PaymentCommandHandler) :
    UseCase<String>() {

    suspend operator fun invoke(context: CoroutineContext) = withContext(context) {
        fingerprintInteractor.ipAddress
    }
}
