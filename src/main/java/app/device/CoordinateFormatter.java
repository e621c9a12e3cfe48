/*
 * Renders a coordinate with six decimals and a dot, whatever the default locale; 37.6176 gives
 * "37.617600".
 */
package app.device;

import java.util.Locale;

final class CoordinateFormatter {

    static String format(double value) {
        return String.format(Locale.US, "%.6f", value);
    }
}
