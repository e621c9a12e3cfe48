package spay.sdk.internal

import m6.a_2
import q5.d_2
import q5.h_2

internal class DataContractFactory(
    private val module: DataContractModule,
    private val dataContractProvider: a_2<SPayDataContract>,
) : d_2<DataContractHolder> {
    /**
     * Each get call fetches the contract from its provider again and passes it to the module.
     */
    override fun get(): DataContractHolder {
        val spayDataContract = dataContractProvider.get()
        return h_2.d(module.provideDataContractHolder(spayDataContract))
    }
}
