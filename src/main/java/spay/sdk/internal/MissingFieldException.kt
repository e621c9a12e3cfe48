/*
 * Thrown with the missing field's name appended to a fixed message.
 */
package spay.sdk.internal

internal class MissingFieldException(field: String): IllegalStateException("Required field is null on response exception $field")
