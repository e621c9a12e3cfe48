/*
 * Wraps a parsed jsoup Document as one value.
 */
package spay.sdk.internal

import org.jsoup.nodes.Document

internal data class HtmlPage(
    val content: Document
)
