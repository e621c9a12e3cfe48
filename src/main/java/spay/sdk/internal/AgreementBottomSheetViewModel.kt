package spay.sdk.internal

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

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
     * Titles follow later setLinkTitles calls on the store.
     */
    private val linkTitles: StateFlow<Map<String, String>?> = sPayDataContract.getLinkTitles()
    /**
     * Переменная связанная с переменной url
     */
    val mutableUrl: MutableStateFlow<String?> = MutableStateFlow(null)

    @JvmField
    val url: StateFlow<String?> = mutableUrl.asStateFlow()

    val mutableLinks: MutableStateFlow<Wrapper<UiMessage>?> = MutableStateFlow(null)

    val links: StateFlow<Wrapper<UiMessage>?> = mutableLinks.asStateFlow()

    /**
     * Получение строки названия соглашения по ссылке
     */
    val agreementTitle: StateFlow<String?> =
        combine(linkTitles, url) { links, url ->
            if (url != null) {
                // The url itself is the map key. A missing map or unknown url gives a null
                // title.
                links?.get(url)
            } else {
                null
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Переменная связанная с переменной visibility
     */
    val mutableVisibility: MutableStateFlow<Wrapper<Boolean>?> = MutableStateFlow(null)

    val visibility: StateFlow<Wrapper<Boolean>?> = mutableVisibility.asStateFlow()

    override fun onAction(action: Listener?) {
        if (action == null) {
            return
        }
        // Only AgreementArgs may be passed here. A null action is ignored and keeps the current
        // url and title.
        mutableUrl.value = (action as AgreementArgs).url
    }
}
