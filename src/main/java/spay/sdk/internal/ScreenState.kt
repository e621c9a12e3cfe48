/*
 * Lists the states a screen can be in, from idle, hidden or dismissed through loading, session,
 * order-data and payment display to losing the connection.
 */
package spay.sdk.internal

import android.net.Uri

internal sealed class ScreenState {
    object Idle : ScreenState()

    object Hidden : ScreenState()

    object Dismissed : ScreenState()

    data class ShowLoading(val loadingStatus: LoadingState) : ScreenState()

    data class ShowSessionId(val uri: Uri) : ScreenState()

    data class ShowOrderScreenData(val noCardsAvailable: Boolean) : ScreenState()

    data class Pay(val payStatus: PaymentOutcome) : ScreenState()

    /**
     * Data-class equality compares the stored lambda by reference.
     */
    data class NoInternetConnection(val caller: (suspend () -> Unit)?) : ScreenState()
}
