package spay.sdk.internal

/**
 * A message is either literal text or a string resource formatted with args.
 */
internal sealed interface UiMessage {

    data class Text(val text: CharSequence) : UiMessage

    data class Resource(
        val resId: Int,
        val args: List<Any>
    ) : UiMessage
}
