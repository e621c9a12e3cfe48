/*
 * Turns each ScreenState for the redirect activity into a UI step: it shows the matching bottom
 * sheet, opens the bank redirect, or finishes the activity with a payment result. As a Function1,
 * an instance can be passed wherever a (ScreenState) -> Unit callback is expected. All fragment
 * work goes through the activity's supportFragmentManager. Hidden and any unlisted state do
 * nothing.
 */
package spay.sdk.internal

import androidx.core.os.bundleOf
import spay.sdk.RedirectActivity
import timber.log.Timber

internal class RedirectEventHandler(
    private val activity: RedirectActivity,
) : Function1<ScreenState, Unit> {
    override fun invoke(state: ScreenState) {
        when (state) {
            is ScreenState.ShowLoading -> {
                // The loading text is resolved against the activity and passed as the
                // "LoadingText" argument. The sheet is shown under the loading status's own tag.
                val fragment = LoadingBottomSheetDialogFragment()
                fragment.arguments = bundleOf(
                    "LoadingText" to resolveText(state.loadingStatus.text, activity)
                )

                fragment.showBottomSheetReplacing(
                    activity.supportFragmentManager,
                    state.loadingStatus.tag
                )
            }
            is ScreenState.Hidden -> Unit
            is ScreenState.ShowSessionId -> {
                val redirectUri = state.uri
                // Only the topmost fragment is dismissed, and only when it is a
                // BaseBottomSheetFragment. Other fragments are left as they are.
                val fragment = activity.supportFragmentManager.fragments.lastOrNull()
                if (activity.supportFragmentManager.fragments.isNotEmpty()) {
                    (fragment as? BaseBottomSheetFragment<*, *>)?.dismiss()
                }
                Timber.d("LOGIN TO THE BANK : $redirectUri")

                // Mode 6 shows the card selection sheet instead of redirecting to the bank
                if (SdkDefaults.environment != Const.SdkEnviroment.TEST_UAT) {
                    // Outside the TEST_UAT environment, the bank redirector opens the session URI.
                    activity.bankRedirector.redirect(activity, redirectUri)
                } else {
                    CardSelectionBottomSheetDialogFragment().showBottomSheetReplacing(
                        activity.supportFragmentManager,
                        "CardSelectionBottomSheetFragment"
                    )
                }
            }
            is ScreenState.ShowOrderScreenData -> {
                val fragment: BaseBottomSheetFragment<*, *>
                val tag: String
                // noCardsAvailable picks the no-card sheet over the order sheet, and each is shown
                // under its own tag.
                if (state.noCardsAvailable) {
                    fragment = NoCardBottomSheetFragment()
                    tag = "NoCardsBottomSheetFragment"
                } else {
                    fragment = OrderBottomSheetDialogFragment()
                    tag = "OrderBottomSheetFragment"
                }

                fragment.showBottomSheetReplacing(activity.supportFragmentManager, tag)
            }
            is ScreenState.Pay -> {
                val payStatus = state.payStatus
                // Ends the redirect activity and hands back the pay status.
                activity.finishWithResult(payStatus)
            }
            is ScreenState.NoInternetConnection -> {
                val action = state.caller
                // The state's caller action is wrapped in ActionParcelable and passed under
                // "TryAgainActionKey".
                val fragment = NoInternetConnectionBottomSheetFragment()
                fragment.arguments = bundleOf(
                    "TryAgainActionKey" to ActionParcelable(action)
                )

                fragment.showBottomSheetReplacing(
                    activity.supportFragmentManager,
                    "NoInternetConnectionBottomSheetFragment"
                )
            }
            is ScreenState.Dismissed -> {
                RetryWithoutBnplFragment().showBottomSheetReplacing(
                    activity.supportFragmentManager,
                    "RETRY_WITHOUT_BNPL_BOTTOM_SHEET_FRAGMENT"
                )
            }
            else -> Unit
        }
    }
}
