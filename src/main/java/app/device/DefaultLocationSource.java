/*
 * Adds nothing to LocationSource; it only supplies a concrete instance of it.
 */
package app.device;

class DefaultLocationSource implements LocationSource {
}
