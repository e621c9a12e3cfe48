package spay.sdk.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import spay.sdk.R
import spay.sdk.SPaySdkApp
import spay.sdk.api.PaymentTokenResult
import spay.sdk.internal.EventSink
import spay.sdk.internal.MerchantDataWithOrderId
import spay.sdk.internal.PaymentSubComponentImpl
import spay.sdk.internal.RedirectActivityLauncher
import java.util.Locale

/**
 * The pay button a merchant puts in its layout. The merchant names the order with [setOrderData];
 * a click hands it to the payment store and opens the SDK's RedirectActivity. With payOrder the SDK
 * pays the order itself and shows its outcome; otherwise the merchant gets the payment token.
 */
class SPayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    private var merchantData: MerchantDataWithOrderId? = null
    private var payOrder = false

    init {
        setText(R.string.spay_button_text)
        setTextColor(ContextCompat.getColor(context, R.color.spay_text_color_white))
        setBackgroundColor(ContextCompat.getColor(context, R.color.spay_main_bank_green_color))
        gravity = Gravity.CENTER
        isClickable = true
        setOnClickListener { onPayClick() }
    }

    @JvmOverloads
    fun setOrderData(authorization: String, merchantLogin: String?, orderId: String, payOrder: Boolean = false) {
        merchantData = MerchantDataWithOrderId(
            authorization, merchantLogin, orderId, context.packageName, Locale.getDefault().language
        )
        this.payOrder = payOrder
    }

    private fun onPayClick() {
        val data = merchantData ?: return
        // A finished payment clears the subcomponent; the next one gets a fresh one.
        val component = paymentSubComponent
            ?: SPaySdkApp.instance.appComponent?.let { PaymentSubComponentImpl(it) }?.also { paymentSubComponent = it }
            ?: return
        component.paymentStore.setMerchantData(data)
        component.paymentStore.setEventSink(if (payOrder) object : EventSink {} else null)
        RedirectActivityLauncher(this).invoke(data.orderId)
    }

    companion object {
        @JvmField
        internal var paymentSubComponent: PaymentSubComponentImpl? = null

        /** Receives the payment token when the merchant pays the order itself. */
        @JvmField
        var paymentTokenCallback: ((PaymentTokenResult) -> Unit)? = null

        @JvmStatic
        internal fun getPaymentSubComponent(): PaymentSubComponentImpl? = paymentSubComponent

        @JvmStatic
        fun clearSubComponent() {
            paymentSubComponent = null
        }

        /** Whether the location permissions that the device signals read are granted, and the missing ones. */
        @JvmStatic
        fun checkPermissions(context: Context): Pair<Boolean, List<String>> {
            val missing = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
            return Pair(missing.isEmpty(), missing)
        }
    }
}
