/*
 * A result string with its links and substring start and end indexes, all empty or zero by
 * default.
 */
package spay.sdk.internal

internal data class ParsedStringData(
    val resultString: String = "",
    val links: List<String> = emptyList(),
    val substringIndexes: List<SubstringIndexes> = emptyList(),
) {

    data class SubstringIndexes(
        val start: Int = 0,
        val end: Int = 0,
    )
}
