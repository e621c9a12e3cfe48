/*
 * Appends the token and then the char to the builder, returning the builder's full contents.
 */
package spay.sdk.internal;

public final class StringAppender {

    public static String appendWithChar(final StringBuilder record, final String realLoginToken, final char crcId) {
        return (record).append(realLoginToken).append(crcId).toString();
    }
}
