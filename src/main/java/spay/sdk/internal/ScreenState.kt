package spay.sdk.internal

import android.net.Uri

sealed class ScreenState {
    object Idle : ScreenState()

    object Hidden : ScreenState()

    object Dismissed : ScreenState()

    data class ShowLoading(val loadingStatus: LoadingState) : ScreenState()

    data class SessionId(val uri: Uri) : ScreenState()

    data class OrderScreenData(val noCardsAvailable: Boolean) : ScreenState()

    data class Pay(val payStatus: PaymentOutcome) : ScreenState()

    /**
     * The caller may be null, so consumers must handle this error state without an action to run.
     */
    data class NoInternetConnectionError(val caller: (suspend () -> Unit)?) : ScreenState()
}
