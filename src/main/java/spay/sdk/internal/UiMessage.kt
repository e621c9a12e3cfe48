/*
 * Text for the UI, given either as literal text or as a resource id with arguments.
 */
package spay.sdk.internal

internal sealed interface UiMessage {

    data class TextMessage(val text: CharSequence) : UiMessage

    data class ResourceMessage(
        val resId: Int,
        val args: List<Any>
    ) : UiMessage
}
