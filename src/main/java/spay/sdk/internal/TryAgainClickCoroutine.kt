/*
 * Runs the listener's action; it returns quietly if the listener or its action is null.
 */
package spay.sdk.internal

internal suspend fun NoInternetConnectionViewModel.tryAgainClick() {
    val action = listener?.action ?: return
    return action.invoke()
}
