/*
 * Empty marker interface that AppComponent implements.
 */
package spay.sdk.internal;

public interface Module {

}
