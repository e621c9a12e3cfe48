/*
 * Builds the order bottom sheet's display state from the payment store's order screen data. Two
 * stateIn flows over orderScreenData hold the card list and the installment plan, and every other
 * public flow maps or combines them into UI-ready values. Card selection goes through
 * pendingCardIndex, which onAction seeds; cardData combines that index with the card list. The
 * bnplButton mapping also writes buttonText and amountText, so those two change only while
 * bnplButton has a subscriber.
 */
package spay.sdk.internal

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import spay.sdk.R
import spay.sdk.SPaySdkApp
import spay.sdk.domain.model.response.bnpl.ButtonBnpl

/**
 * bnplHandler.isBnplApplied decides whether an available installment plan drives the pay button or
 * is only offered beside it.
 */
internal class OrderBottomSheetViewModel(
    dynatraceUtil: AnalyticsReporter,
    sPayDataContract: PaymentStore,
    private val bnplHandler: PaymentFlags
) : BaseBnplViewModel(dynatraceUtil, sPayDataContract) {

    val pendingCardIndex = MutableStateFlow<Int?>(null)
    val cardIndex: StateFlow<Int?> = pendingCardIndex.asStateFlow()

    /**
     * Eagerly keeps value filled without collectors, because bnplButton and onAction read
     * listOfCards.value directly instead of collecting it.
     */
    val listOfCards = sPayDataContract.orderScreenData
        .map { it?.listOfCardsResponseBody }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val bnplPaymentPlan = sPayDataContract.orderScreenData
        .map { it?.paymentPlanBnplResponseBody }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    val userData: StateFlow<ClientData?> = listOfCards
        .filterNotNull()
        .map { data ->
            // Gender codes: 1 - male, 2 - female, anything else - neutral avatar
            val iconId = when (data.userInfo.gender) {
                1 -> R.drawable.spay_img_ava_male_4x
                2 -> R.drawable.spay_img_ava_female_4x
                else -> R.drawable.spay_img_ava_neutral_4x
            }
            // The name pattern receives first name then last name as its two arguments.
            ClientData(
                name = UiMessage.ResourceMessage(
                    R.string.spay_user_name_pattern,
                    listOf(data.userInfo.firstName, data.userInfo.lastName)
                ),
                icon = iconId
            )
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Elvis binds tighter than the comparison, so this is (size ?: 0) > 1: a null list gives 0 >
     * 1, false.
     */
    val hasSeveralCards: StateFlow<Boolean> = listOfCards
        .map { it?.paymentToolInfo?.size ?: 0 > 1 }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * Reads the config once at construction; later config changes are not reflected.
     */
    val sdkMerchantId = MutableStateFlow(SPaySdkApp.instance.config?.merchantData?.merchantId).asStateFlow()

    /**
     * A size of 1 gives ONE_CARD, 2 or more gives SEVERAL_CARDS, and 0 or a missing list gives
     * null.
     */
    val cardsCount: StateFlow<CardsCount?> = listOfCards
        .map { data ->
            when (data?.paymentToolInfo?.size ?: 0) {
                1 -> CardsCount.ONE_CARD
                in 2..Int.MAX_VALUE -> CardsCount.SEVERAL_CARDS
                else -> null
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    val merchantData = listOfCards
        .filterNotNull()
        .map { MerchantData(UiMessage.TextMessage(it.merchantName.orEmpty()), it.merchantLogoUrl) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Re-emits when either the list or the index changes; an out-of-range index still yields a
     * CardData with empty name and number and a null image, while only a null index yields null.
     */
    val cardData = listOfCards.combine(cardIndex) { listOfCards, index ->
        if (index == null) return@combine null

        val selectedCard = listOfCards?.paymentToolInfo?.getOrNull(index)
        val cardName = selectedCard?.paymentSystemType.orEmpty()
        val cardNumber = selectedCard?.cardNumber
        CardData(
            name = UiMessage.TextMessage(cardName),
            number = UiMessage.ResourceMessage(R.string.spay_card_number_pattern, listOf(cardNumber.orEmpty())),
            image = selectedCard?.cardLogoUrl
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Only plan changes re-run this, since the card list is read by value. With a plan,
     * isBnplApplied, and payments of 3000 each across four entries, amountText shows 3000, the
     * total shows 12000 and numOfPayments is "4", taken from the list size rather than count.
     */
    val bnplButton = bnplPaymentPlan.map {
        val currency = listOfCards.value?.orderAmount?.currency.orEmpty()
        val payments = it?.graphBnpl?.payments
        val countOfPayments = it?.graphBnpl?.count
        if (countOfPayments == null || payments == null || !bnplHandler.isBnplApplied) {
            buttonText.value = UiTextUtils.fromResource(R.string.spay_pay_text)
            // A missing order amount is formatted as 0.
            val orderAmount = CurrencyFormatter.formatGrouped(listOfCards.value?.orderAmount?.amount?.toLong() ?: 0L)
            amountText.value = UiMessage.ResourceMessage(R.string.spay_currency_pattern, listOf(orderAmount, currency))
            // A plan exists but is not applied, so the button stays visible with the plan total
            // and isBnplActive false.
            if (countOfPayments != null && payments != null) {
                val totalAmount = UiMessage.ResourceMessage(R.string.spay_currency_pattern_from_total, listOf(CurrencyFormatter.formatGrouped(payments.sumOf { pay -> pay.amount }), currency))
                BnplButtonData(amountText = totalAmount, isBnplActive = false, bnplOptionState = it?.buttonBnpl)
            } else {
                BnplButtonData(isButtonVisible = false)
            }
        } else {
            buttonText.value = UiTextUtils.fromResource(R.string.spay_pay_bnpl)
            val firstPayment = payments[0].amount
            val amount = UiMessage.ResourceMessage(R.string.spay_currency_pattern, listOf(CurrencyFormatter.formatGrouped(firstPayment), currency))
            amountText.value = amount
            val totalAmount = UiMessage.ResourceMessage(R.string.spay_currency_pattern_from_total, listOf(CurrencyFormatter.formatGrouped(payments.sumOf { pay -> pay.amount }), currency))
            BnplButtonData(amountText = totalAmount, numOfPayments = payments.size.toString(), purchaseAmount = firstPayment, isBnplActive = true, bnplOptionState = it?.buttonBnpl)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * These are initialized after bnplButton; its mapping writes them only once a subscriber
     * appears, which is after construction.
     */
    val buttonText = MutableStateFlow<UiMessage?>(null)
    val buttonTextFlow = buttonText.asStateFlow()
    val amountText = MutableStateFlow<UiMessage?>(null)
    val amountTextFlow = amountText.asStateFlow()

    /** The pay button pays in installments while the installments button is enabled. */
    val isBnplSelected get() = bnplButton.value?.isBnplActive == true

    /**
     * The index comes from the store's saved selection, else the first card marked priorityCard,
     * else 0. For cards [A, B(priority)] with nothing saved, the index is 1.
     */
    override fun onAction(listener: Listener?) {
        // Falls back to the priority card, or to the first card when there is none
        pendingCardIndex.value = sPayDataContract.getSelectedCardIndex()
            ?: listOfCards.value?.paymentToolInfo
                ?.indexOfFirst { it.priorityCard == true }
                ?.takeIf { it != -1 } ?: 0

        trackAction(PaymentEvent.PAY_VIEW_APPEARED)
    }

    data class ClientData(
        val name: UiMessage.ResourceMessage,
        val icon: Int
    )

    data class CardData(
        val name: UiMessage.TextMessage,
        val number: UiMessage.ResourceMessage,
        val image: String?
    )

    data class MerchantData(
        val name: UiMessage.TextMessage,
        val logo: String?
    )

    enum class CardsCount { ONE_CARD, SEVERAL_CARDS }

    /**
     * The hidden-button case sets only isButtonVisible = false and leaves every other field null.
     */
    data class BnplButtonData(
        val amountText: UiMessage? = null,
        val numOfPayments: String? = null,
        val purchaseAmount: Long? = null,
        val isBnplActive: Boolean? = null,
        val isButtonVisible: Boolean = true,
        val bnplOptionState: ButtonBnpl? = null
        )
}
