/*
 * Callback interface with one run() method that takes no arguments and returns nothing.
 */
package spay.sdk.internal;

public interface Runnable2 {

    void run();
}
