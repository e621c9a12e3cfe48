package spay.sdk.internal

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.bnpl.BnplPayment

/**
 * The BNPL sheet's view model (also called BnplBottomSheetViewModel): the plan, its schedule and
 * total from the store's order screen data, and the offer text with its agreement links.
 */
internal class BnplViewModel(
    dynatraceUtil: AnalyticsReporter,
    sPayDataContract: PaymentStore,
    private val bnplHandler: PaymentFlags,
    private val getAgreementLinksTitlesUseCase: GetAgreementLinksTitlesUseCase,
) : BaseBnplViewModel(dynatraceUtil, sPayDataContract) {

    val paymentPlan: StateFlow<PaymentPlanBnplResponseBody?> = sPayDataContract.orderScreenData
        .map { it?.paymentPlanBnplResponseBody }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The sum of the scheduled payments, in the order's currency. */
    val paymentTotal: StateFlow<PaymentTotal?> = sPayDataContract.orderScreenData
        .map { data ->
            data?.paymentPlanBnplResponseBody?.graphBnpl?.payments?.let { payments ->
                PaymentTotal(payments.sumOf { it.amount }, data.listOfCardsResponseBody.orderAmount?.currency)
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    val paymentCounts: StateFlow<List<BnplPayment>?> = paymentPlan
        .map { it?.graphBnpl?.payments }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /** The offer text without its link markup; the titles of its links are fetched into the store. */
    val agreementText: StateFlow<ParsedStringData?> = paymentPlan
        .filterNotNull()
        .map { parseLinks(it.offerText.orEmpty()) }
        .onEach { viewModelScope.launch { getAgreementLinksTitlesUseCase(GetAgreementLinksTitlesUseCaseRequestParams(it.links)) } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    val navigationEvents = MutableStateFlow<Wrapper<NavigationEvent>?>(null)

    /** Set once the user has applied the installments: the flag the order sheet reads. */
    val holder = Holder()

    val retryState = RetryState()

    fun applyPaymentInInstallments() {
        ApplyPaymentInInstallments(this).invokeSuspend()
    }

    fun declinePaymentInInstallments() {
        DeclinePaymentInInstallments(this).run()
    }

    /** Whether the payment may use the plan; the flag is the one the order sheet reads. */
    inner class RetryState {
        var enabled: Boolean
            get() = bnplHandler.isBnplApplied
            set(value) {
                bnplHandler.isBnplApplied = value
            }
    }

    inner class Holder {
        var value by bnplHandler::isBnplApplied
    }

    data class PaymentTotal(val amount: Long, val currency: String?)

    sealed class NavigationEvent {
        data class OpenAgreementEvent(val uri: String) : NavigationEvent()
        object OpenOrderEvent : NavigationEvent()
    }

    private companion object {
        /** A link in the offer text: <a href="url">text</a>. */
        val LINK = Regex("<a\\s+href\\s*=\\s*[\"']([^\"']*)[\"']\\s*>(.*?)</a>")

        fun parseLinks(text: String): ParsedStringData {
            val result = StringBuilder()
            val links = mutableListOf<String>()
            val indexes = mutableListOf<ParsedStringData.SubstringIndexes>()
            var last = 0
            LINK.findAll(text).forEach { match ->
                result.append(text, last, match.range.first)
                val start = result.length
                result.append(match.groupValues[2])
                links += match.groupValues[1]
                indexes += ParsedStringData.SubstringIndexes(start, result.length)
                last = match.range.last + 1
            }
            result.append(text, last, text.length)
            return ParsedStringData(result.toString(), links, indexes)
        }
    }
}
