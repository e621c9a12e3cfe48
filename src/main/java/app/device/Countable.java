/*
 * Declares one method, count, that returns an int.
 */
package app.device;

public interface Countable {
    int count();
}
