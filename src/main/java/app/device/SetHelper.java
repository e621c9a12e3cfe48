/*
 * Copies the arguments into a new mutable HashSet; duplicates collapse and order is lost.
 */
package app.device;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

final class SetHelper {

    @SafeVarargs
    static <T> Set<T> setOf(T... values) {
        return new HashSet<>(Arrays.asList(values));
    }
}
