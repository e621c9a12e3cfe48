package spay.sdk

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import spay.sdk.domain.model.FakeBankAuthData
import spay.sdk.domain.model.response.PaymentToolInfo
import spay.sdk.internal.BaseBottomSheetFragment
import spay.sdk.internal.Const
import spay.sdk.internal.FakeBankBottomSheet
import spay.sdk.internal.FinalBottomSheetDialogFragment
import spay.sdk.internal.PayInFullListener
import spay.sdk.internal.PaymentEvent
import spay.sdk.internal.PaymentOutcome
import spay.sdk.internal.PaymentStore
import spay.sdk.internal.RedirectActivityViewModel
import spay.sdk.internal.RedirectEventHandler
import spay.sdk.internal.SdkDefaults
import spay.sdk.internal.showBottomSheetReplacing
import spay.sdk.view.SPayButton

/**
 * The SDK's screen (opened by SPayButton and by the spaysdk://payment link the bank returns to):
 * runs the payment through RedirectActivityViewModel and turns each ScreenState into a sheet, a bank
 * redirect or the end of the payment through RedirectEventHandler.
 */
class RedirectActivity : AppCompatActivity(), PayInFullListener {

    internal val bankRedirector = BankRedirector()

    internal lateinit var viewModel: RedirectActivityViewModel
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = SPayButton.paymentSubComponent
        // Also the SDK's link opened with no order pending closes it.
        if (component == null || savedInstanceState == null && component.paymentStore.merchantData == null) {
            finish()
            return
        }
        viewModel = ViewModelProvider(this, component.viewModelFactoryProvider.get())[RedirectActivityViewModel::class.java]
        supportFragmentManager.registerFragmentLifecycleCallbacks(sheetCallbacks, false)

        val eventHandler = RedirectEventHandler(this)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.screenState.collect { eventHandler(it) }
            }
        }
        if (savedInstanceState == null) viewModel.startPayment()
    }

    /** The bank's return (spaysdk://payment) or the fake bank's answer in FAKE_BANK_AUTH_INTENT_KEY. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (!::viewModel.isInitialized) return
        viewModel.onBankAuthResult(readFakeBankAuthData(intent))
    }

    fun readFakeBankAuthData(intent: Intent): FakeBankAuthData? =
        intent.getParcelableExtra(FAKE_BANK_AUTH_INTENT_KEY)

    internal fun onPayBtnClicked(paymentToolInfo: PaymentToolInfo?, isBnplSelected: Boolean) {
        viewModel.pay(paymentToolInfo, isBnplSelected)
    }

    override fun onPayInFull() {
        viewModel.payInFull()
    }

    /** Shows the final sheet for the outcome; its countdown or its button ends the payment. */
    internal fun finishWithResult(outcome: PaymentOutcome) {
        setResult(if (outcome is PaymentOutcome.Success) RESULT_OK else RESULT_CANCELED)
        val tag = when (outcome) {
            is PaymentOutcome.Success -> "SUCCESS_BOTTOM_SHEET_DIALOG_FRAGMENT"
            is PaymentOutcome.Error -> "FAILURE_BOTTOM_SHEET_DIALOG_FRAGMENT"
            is PaymentOutcome.Cancelled -> "PROCESSING_BOTTOM_SHEET_DIALOG_FRAGMENT"
        }
        FinalBottomSheetDialogFragment().showBottomSheetReplacing(supportFragmentManager, tag)
    }

    fun finishPayment() {
        finish()
    }

    fun closeSdk() {
        finish()
    }

    fun cancelPayment() {
        setResult(RESULT_CANCELED)
        finish()
    }

    fun closeRedirectActivityWithoutResult() {
        // Reset as the final sheet does, so the next payment does not reuse this one.
        viewModel.paymentStore.setResponseType(PaymentStore.ResponseType.ADDITIONAL_PAYMENTS)
        SPayButton.clearSubComponent()
        finish()
    }

    /** A sheet the user closes (or whose countdown ends) closes the SDK through its secondary callback. */
    private val sheetCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            val viewModel = (f as? BaseBottomSheetFragment<*, *>)?.viewModel ?: return
            if (viewModel.secondaryCallback == null) viewModel.secondaryCallback = { closeRedirectActivityWithoutResult() }
        }
    }

    /** Sends the user to the bank's app with the session's deeplink; the sandbox shows the fake bank instead. */
    internal class BankRedirector {
        fun redirect(activity: RedirectActivity, uri: Uri) {
            if (SdkDefaults.environment == Const.SdkEnviroment.DEV_UAT) {
                FakeBankBottomSheet().showBottomSheetReplacing(activity.supportFragmentManager, "FakeBankBottomSheet")
                return
            }
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                activity.viewModel.trackAction(PaymentEvent.BANK_APP_FOUND)
            } catch (e: ActivityNotFoundException) {
                activity.viewModel.trackAction(PaymentEvent.NO_BANK_APP_FOUND)
                activity.cancelPayment()
            }
        }
    }

    companion object {
        const val FAKE_BANK_AUTH_INTENT_KEY = "FAKE_BANK_AUTH_INTENT_KEY"
    }
}
