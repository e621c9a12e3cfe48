package spay.sdk.internal

import k7.g0_2
import k7.s_2

/**
 * ViewModel для управления данными и состоянием в шитах со ссылкой на договор
 */
internal class AgreementBottomSheetViewModel(
    dynatraceUtil: AnalyticsReporter,
    sPayDataContract: PaymentStore
) : BaseBnplViewModel(
    dynatraceUtil, sPayDataContract
) {

    data class AgreementArgs(val url: String?) : Listener
    /**
     * Titles follow later setPaymentParams calls on the store.
     */
    private val paymentLinks: g0_2<MutableMap<String, String>?> = sPayDataContract.getPaymentParams()
    /**
     * Переменная связанная с переменной url
     */
    val mutableUrl: s_2<String?> = k7.i0_2.a(null)

    val url: g0_2<String?> = k7.e_2.a(mutableUrl)

    val _links: s_2<Wrapper<UiMessage>?> = k7.i0_2.a(null)

    val links: g0_2<Wrapper<UiMessage>?> = k7.e_2.a(_links)

    /**
     * Получение строки названия соглашения по ссылке
     */
    val agreementTitle: g0_2<String?> =
        k7.e_2.t(
            k7.e_2.f(paymentLinks, url) { links, url ->
                if (url != null) {
                    // The url itself is the map key. A missing map or unknown url gives a null
                    // title.
                    links?.get(url)
                } else {
                    null
                }
            },
            androidx.lifecycle.m0_2.a(this@AgreementBottomSheetViewModel),
            k7.b0_2.a_2.b(k7.b0_2.a, 0L, 0L, 3, null),
            null
        )

    /**
     * Переменная связанная с переменной visibility
     */
    val mutableVisibility: s_2<Wrapper<Boolean>?> = k7.i0_2.a(null)

    val visibility: g0_2<Wrapper<Boolean>?> = k7.e_2.a(mutableVisibility)

    override fun onAction(action: Listener?) {
        if (action == null) {
            return
        }
        // Only AgreementArgs may be passed here. A null action is ignored and keeps the current
        // url and title.
        mutableUrl.value = (action as AgreementArgs).url
    }
}
