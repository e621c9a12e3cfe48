package spay.sdk.internal

import m8.f_2

/**
 * A data class, so two pages are equal when their content values are equal.
 */
internal data class HtmlPage(
    val content: f_2
)
