/*
 * Declares one method that returns a set of strings for a given int size.
 */
package app.device;

import java.util.Set;

public interface StringSetProvider {

    Set<String> getValues(int size);
}
