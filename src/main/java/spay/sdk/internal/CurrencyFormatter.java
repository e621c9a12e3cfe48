package spay.sdk.internal;

/**
 * Formats an amount given in minor units as a decimal string with a comma
 * separator and space-grouped thousands.
 */
public final class CurrencyFormatter {

    private static final char SEPARATOR = ',';
    private static final char INTERVAL = '\u0020';

    private static final int DECIMAL_LENGTH = 2;
    private static final int INTERVAL_LENGTH = 3;

    /**
     * Two digits give "0,12" for 12. With more digits, 123456 gives "1 234,56", and 100000 gives
     * "1 000" because a trailing ",00" is dropped. One digit gives "0,05" for 5; a negative value
     * is formatted as its absolute value with a leading "-".
     */
    public static final String formatGrouped(final long value) {
        if (value < 0) {
            return "-" + formatGrouped(-value);
        }
        String result;
        String stringValue = String.valueOf(value);
        if (stringValue.length() == DECIMAL_LENGTH) {
            result = '0' + String.valueOf(SEPARATOR) + stringValue;
        } else if (stringValue.length() > DECIMAL_LENGTH) {
            result = kotlin.text.StringsKt.replaceRange(stringValue,
                            stringValue.length() - DECIMAL_LENGTH,
                            stringValue.length() - DECIMAL_LENGTH,
                            String.valueOf(SEPARATOR))
                    .toString();

            int i = 0;

            // Starting at length minus four lands on the last whole digit only because the comma
            // and two decimals make three chars. The j != 0 check stops a leading space.
            for (int j = result.length() - 1 - INTERVAL_LENGTH; -1 < j; j -= 1) {
                ++i;
                if (i != 0 && i % INTERVAL_LENGTH == 0 && j != 0) {
                    result = kotlin.text.StringsKt.replaceRange(result, j, j, String.valueOf(INTERVAL))
                            .toString();
                }
            }

            if (result.charAt(result.length() - 1) == '0' && result.charAt(result.length() - 2) == '0') {
                result = (result).substring(0, result.length() - DECIMAL_LENGTH - 1);
            }
        } else {
            result = "0" + SEPARATOR + "0" + value;
        }

        return result;
    }
}
