/*
 * Turns UiMessage values into display strings using Android string resources. A resource message
 * with arguments is formatted after any nested messages among its arguments are resolved first.
 * The extension functions and the UiTextUtils object all delegate to the top-level resolveText.
 */
package spay.sdk.internal

import android.content.Context
import androidx.annotation.StringRes

internal fun resolveText(
    message: UiMessage,
    context: Context
): String = when (message) {
    is UiMessage.TextMessage -> message.text.toString()
    is UiMessage.ResourceMessage -> {
        // With no arguments the resource is returned unformatted, so format specifiers in it are
        // left as they are.
        if (message.args.isEmpty()) context.getString(message.resId)
        else {
            // A nested message is resolved recursively and then formatted in as a String. Any
            // other value goes to the formatter unchanged.
            val text = message.args.map {
                if (it is UiMessage) resolveText(it, context) else it
            }
            context.getString(message.resId, *text.toTypedArray())
        }
    }
}

internal fun fromResource(@StringRes resId: Int) = UiMessage.ResourceMessage(resId, emptyList())

internal fun UiMessage.resolve(context: Context): String = resolveText(this, context)

/**
 * Without this JVM name, the extension compiles to the same static resolveText(UiMessage, Context)
 * signature as the top-level function, and the two would clash.
 */
@JvmName("resolveMessageText")
internal fun UiMessage.resolveText(context: Context): String = resolveText(this, context)

/** The same helpers as callers reach them by the file's name. */
internal object UiTextUtils {
    fun resolveText(message: UiMessage, context: Context): String = spay.sdk.internal.resolveText(message, context)

    fun fromResource(@StringRes resId: Int) = spay.sdk.internal.fromResource(resId)
}
