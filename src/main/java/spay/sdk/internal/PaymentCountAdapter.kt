/*
 * Fills BaseClickableAdapter's items once, in the order given, copying the elements, so later
 * additions to the passed list are not shown. Each row is bound through a view binding.
 */
package spay.sdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import spay.sdk.R
import spay.sdk.domain.model.response.bnpl.BnplPayment

/**
 * The BNPL schedule: one row per payment with its date and amount.
 */
internal class PaymentCountAdapter(payments: List<BnplPayment>) :
    BaseClickableAdapter<PaymentCountAdapter.PaymentViewHolder, BnplPayment>() {

    init {
        items.addAll(payments)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PaymentViewHolder(SpayRvItemBnplPaymentBinding.inflate(LayoutInflater.from(parent.context), parent))

    class PaymentViewHolder(private val binding: SpayRvItemBnplPaymentBinding) : BindingViewHolder<BnplPayment>(binding) {
        override fun bind(item: BnplPayment) {
            // The date string is shown exactly as received, with no formatting.
            binding.date.text = item.date
            // The currency comes from an OrderAmountDto built with only the currency code and no
            // amount. The amount is grouped by CurrencyFormatter, and both fill
            // spay_currency_pattern.
            binding.amount.text = binding.amount.context.getString(
                R.string.spay_currency_pattern,
                CurrencyFormatter.formatGrouped(item.amount),
                OrderAmountDto(null, item.currencyCode).value.currency
            )
        }
    }
}
