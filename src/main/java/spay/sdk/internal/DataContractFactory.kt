/*
 * Dagger factory that builds a DataContractHolder through the module, taking the PaymentStore from
 * its provider on every get.
 */
package spay.sdk.internal

import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions

internal class DataContractFactory(
    private val module: DataContractModule,
    private val dataContractProvider: Provider<PaymentStore>,
) : Factory<DataContractHolder> {
    override fun get(): DataContractHolder {
        val spayDataContract = dataContractProvider.get()
        // checkNotNullFromProvides rejects a null from the module, so get never returns null.
        return Preconditions.checkNotNullFromProvides(module.provideDataContractHolder(spayDataContract))
    }
}
