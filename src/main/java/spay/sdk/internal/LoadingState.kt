/*
 * Pairs a loading message with a tag that names the loading step.
 */
package spay.sdk.internal

internal data class LoadingState(
    val text: UiMessage,
    val tag: String,
)
