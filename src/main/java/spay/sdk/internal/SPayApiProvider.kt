/*
 * Chooses the payment repository for the current SDK environment. In DEV_UAT it returns a sandbox
 * repository built from the context. In any other environment it returns a new SPayRepositoryImpl
 * backed by the API and the payment store.
 */
package spay.sdk.internal

import android.content.Context
import javax.inject.Provider

internal class SPayApiProvider(
    private val module: AppModule,
    private val contextProvider: Provider<Context>,
    private val sPayApiProvider: PaymentApiProvider,
    private val dataContractProvider: Provider<PaymentStore>,
) : Provider<PaymentRepository> {
    // The sandbox keeps its session in the repository, so one payment shares one instance.
    private var sandbox: SandboxSPayRepository? = null

    /**
     * All three providers are queried on every call, even though each branch uses only some of the
     * values.
     */
    override fun get(): PaymentRepository {
        val context = contextProvider.get()
        val sPayApi = sPayApiProvider.get()
        val sPayDataContract = dataContractProvider.get()
        // In DEV_UAT the first call creates the sandbox and later calls return that same object.
        // Otherwise every call creates a new repository.
        return checkNotNull(
            if (SdkDefaults.environment == Const.SdkEnviroment.DEV_UAT) sandbox ?: SandboxSPayRepository(
                context
            ).also { sandbox = it }
            else SPayRepositoryImpl(sPayApi, sPayDataContract)
        )
    }
}
