/*
 * Turns a card list response and a selected position, both delivered through onAction, into UI
 * state for a card selection sheet. Two private state flows hold these inputs. cardsList combines
 * them into BankCard items marked as selected or not, and userData maps the response to a name
 * message and an avatar. Both derived flows are shared through stateIn in viewModelScope, so they
 * run only while collected, and they start as an empty list and null.
 */
package spay.sdk.internal

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import spay.sdk.R
import spay.sdk.SPaySdkApp
import spay.sdk.domain.model.response.ListOfCardsResponseBody

internal class CardSelectionBottomSheetViewModel(
    dynatraceUtil: AnalyticsReporter,
    sPayDataContract: PaymentStore
) : BaseBnplViewModel(dynatraceUtil, sPayDataContract) {
    val dataContract get() = sPayDataContract
    private val cardsResponse = MutableStateFlow<ListOfCardsResponseBody?>(null)
    private val selectedCardIndex = MutableStateFlow<Int?>(null)
    val cards = cardsResponse.asStateFlow()
    /**
     * Re-emits whenever either the response or the index changes, and the lambda reads
     * selectedCardIndex.value rather than combine's index argument. With selectedCardIndex 1 and
     * three cards, only the second card gets the selected background and icon; with a null index,
     * no card matches.
     */
    val cardsList = cards
        .combine(selectedCardIndex) { cards, _ ->
            cards?.paymentToolInfo?.map {
                // The card's position is looked up in the current state of the cards flow
                val card = BankCard(
                    backgroundColor = if (this@CardSelectionBottomSheetViewModel.cards.value?.paymentToolInfo?.indexOf(it) == selectedCardIndex.value) R.color.spay_card_selected_background_12
                    else R.color.spay_card_selection_background,
                    statusImage = if (this@CardSelectionBottomSheetViewModel.cards.value?.paymentToolInfo?.indexOf(it) == selectedCardIndex.value) R.drawable.spay_ic_selected
                    else R.drawable.spay_ic_unselected,
                    name = it.paymentSystemType ?: "",
                    cardLogo = it.cardLogoUrl,
                    cardNumber = UiMessage.ResourceMessage(
                        R.string.spay_card_number_pattern,
                        listOf(it.cardNumber ?: "")
                    )
                )
                return@map card
            } ?: emptyList()
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Emits nothing until a non-null response arrives, so its value stays null before then.
     */
    val userData = cards
        .filterNotNull()
        .map {
            val name = UiMessage.ResourceMessage(
                R.string.spay_user_name_pattern,
                listOf(
                    it.userInfo.firstName,
                    it.userInfo.lastName
                )
            )
            // Gender code 1 picks the male avatar, 2 the female one, and any other value the
            // neutral one.
            val avatar = when (it.userInfo.gender) {
                1 -> R.drawable.spay_img_ava_male_4x
                2 -> R.drawable.spay_img_ava_female_4x
                else -> R.drawable.spay_img_ava_neutral_4x
            }
            UserData(
                name = name,
                icon = avatar,
            )
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    /**
     * Read once when the view model is built; it is null if the config or its settings are null.
     */
    val iconUrl = MutableStateFlow(SPaySdkApp.instance.config?.settings?.iconUrl)

    /**
     * A null action is ignored, CardSelectionArgs replaces both inputs, and any other Listener
     * throws.
     */
    override fun onAction(action: Listener?) {
        action?.let { data ->
            when (data) {
                is CardSelectionArgs -> {
                    cardsResponse.value = data.data
                    selectedCardIndex.value = data.selectedCardIndex
                }

                else -> {
                    throw IllegalStateException("No arguments passed to ${CardSelectionBottomSheetViewModel::class.java.simpleName}: $action")
                }
            }
        }
    }

    data class UserData(val name: UiMessage, val icon: Int)

    data class CardSelectionArgs(val data: ListOfCardsResponseBody?, val selectedCardIndex: Int?) :
        Listener

}
