/*
 * Shows the installment-payment offer as a bottom sheet, filling its views from the view model's
 * flows and sending the user's choices back to it. The header, the total, the list of payment
 * counts and the agreement text each come from a separate flow. Every flow is collected only while
 * the view is at least STARTED. A one-shot navigation event replaces this sheet with the agreement
 * or order sheet. The apply card follows the agreement checkbox, so installments can be applied
 * for only after the user accepts the conditions.
 */
package spay.sdk.internal

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.view.SPayButton

internal class BnplBottomSheetDialogFragment : BaseBottomSheetFragment<BnplViewModel, BnplBottomSheetBinding>() {

    /**
     * The View argument is ignored, and the lambda is held in a property so each call to
     * setClickListeners sets the same instance.
     */
    private val onCardClick: (View) -> Unit = {
        viewModel.applyPaymentInInstallments()
    }
    private val onSecondaryClick: (View) -> Unit = {
        viewModel.declinePaymentInInstallments()
    }

    override fun getViewModelClass(): Class<BnplViewModel> = BnplViewModel::class.java
    override fun injectDependencies() {
        // If paymentSubComponent is null, the safe call skips injection and nothing is injected.
        SPayButton.paymentSubComponent?.inject(this)
    }

    /**
     * Создаёт свой экземпляр [BnplBottomSheetBinding] на основе макета spay_bottom_sheet_bnpl.xml.
     *
     * @return Сконфигурированный binding для BnplBottomSheetDialogFragment.
     */
    override fun createBinding(): BnplBottomSheetBinding = BnplBottomSheetBinding.inflate(layoutInflater)

    override fun observeViewModel() {
        // This state is shared by all five collectors below: each collection is cancelled when the
        // lifecycle drops below STARTED and starts again on the next start.
        val state = Lifecycle.State.STARTED

        // filterNotNull skips null values, so the views keep their previous text until a plan
        // arrives, and a plan without buttonBnpl or graphBnpl clears the header or count text to
        // an empty string.
        val paymentPlan = viewModel.paymentPlan.filterNotNull()
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                paymentPlan.collect {
                    binding.header.text = it.buttonBnpl?.header.orEmpty()
                    binding.paymentCount.text = it.graphBnpl?.content.orEmpty()
                }
            }
        }

        val paymentTotal = viewModel.paymentTotal.filterNotNull()
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                paymentTotal.collect {
                    // The grouped amount and the currency fill the spay_currency_pattern resource,
                    // and a null currency is passed as an empty string.
                    binding.spayActvTotal.text = binding.spayActvTotal.context.getString(
                        R.string.spay_currency_pattern,
                        CurrencyFormatter.formatGrouped(it.amount),
                        it.currency.orEmpty()
                    )
                }
            }
        }

        val paymentCounts = viewModel.paymentCounts.filterNotNull()
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                paymentCounts.collect {
                    binding.paymentCountList.apply {
                        // Each emission builds a new adapter and layout manager instead of
                        // updating the existing adapter.
                        adapter = PaymentCountAdapter(it)
                        layoutManager = LinearLayoutManager(context)
                    }
                }
            }
        }

        val agreementText = viewModel.agreementText.filterNotNull()
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                agreementText.collect { result ->
                    val spannable = SpannableStringBuilder(result.resultString)

                    // Link i is spanned over substringIndexes[i], so substringIndexes needs at
                    // least as many entries as links: with two links, ranges 0 and 1 are used.
                    // Each LinkSpan also gets the fragment and the link index.
                    result.links.forEachIndexed { index, url ->
                        spannable.setSpan(
                            LinkSpan(this@BnplBottomSheetDialogFragment, index, url),
                            result.substringIndexes[index].start,
                            result.substringIndexes[index].end,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }

                    with(binding.agreementConditions) {
                        // Without LinkMovementMethod, the clickable spans would not receive
                        // touches.
                        movementMethod = LinkMovementMethod.getInstance()
                        setText(spannable, TextView.BufferType.SPANNABLE)
                    }
                }
            }
        }

        val navigationEvents = viewModel.navigationEvents.filterNotNull()
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                navigationEvents.collect { event ->
                    // Событие навигации обрабатывается только один раз
                    if (!event.hasBeenHandled) {
                        event.hasBeenHandled = true
                        when (val navigationEvent = event.content) {
                            is BnplViewModel.NavigationEvent.OpenAgreementEvent ->
                                showBottomSheetReplacing(
                                    AgreementBottomSheetFragment().apply {
                                        // The agreement sheet gets the event's uri under the key
                                        // "URI".
                                        arguments = bundleOf(
                                            "URI" to navigationEvent.uri
                                        )
                                    },
                                    parentFragmentManager,
                                    "BNPL_AGREEMENT_BOTTOM_SHEET_FRAGMENT"
                                )

                            // The tag names the sheet in parentFragmentManager for
                            // showBottomSheetReplacing.
                            BnplViewModel.NavigationEvent.OpenOrderEvent ->
                                showBottomSheetReplacing(
                                    OrderBottomSheetDialogFragment(),
                                    parentFragmentManager,
                                    "OrderBottomSheetFragment"
                                )
                        }
                    }
                }
            }
        }
    }

    override fun setupListeners() {
        setAgreementListener()
        setClickListeners()
    }

    /**
     * Настраивает слушатель чекбокса соглашения, включающий кнопку оформления рассрочки.
     */
    private fun setAgreementListener() {
        // The checked-change listener fires only on later changes, so the enabled state is synced
        // once here; the card and text colors stay as the layout sets them until the first toggle.
        binding.applyCard.isEnabled = binding.agreementCheckBox.isChecked
        binding.agreementCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.applyCard.isEnabled = isChecked

            // Checked gives a green card with white text; unchecked gives the selection background
            // with the disabled text color, matching isEnabled.
            if (isChecked) {
                binding.applyCard.setCardBackgroundColor(
                    ResourcesCompat.getColor(
                        this@BnplBottomSheetDialogFragment.resources,
                        R.color.spay_main_bank_green_color,
                        null
                    )
                )
                binding.applyInstallments.setTextColor(
                    ResourcesCompat.getColor(
                        this@BnplBottomSheetDialogFragment.resources,
                        R.color.spay_text_color_white,
                        null
                    )
                )
            } else {
                binding.applyCard.setCardBackgroundColor(
                    ResourcesCompat.getColor(
                        this@BnplBottomSheetDialogFragment.resources,
                        R.color.spay_card_selection_background,
                        null
                    )
                )
                binding.applyInstallments.setTextColor(
                    ResourcesCompat.getColor(
                        this@BnplBottomSheetDialogFragment.resources,
                        R.color.spay_bnpl_disabled_button_text_color,
                        null
                    )
                )
            }
        }
    }

    /**
     * Настраивает слушатели кликов для кнопок отклонения и согласия.
     */
    private fun setClickListeners() {
        // Clicks on the apply card reach onCardClick only while the card is enabled, that is,
        // while the agreement is checked; the decline card has no such condition.
        binding.applyCard.setOnClickListener(onCardClick)
        binding.declineCard.setOnClickListener(onSecondaryClick)
    }
}
