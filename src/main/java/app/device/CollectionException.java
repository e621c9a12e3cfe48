/*
 * Package-private SignalException for failed collection, passing the message, "0" and 0 upward.
 */
package app.device;

/*package*/ class CollectionException extends SignalException {

    /*package*/ CollectionException(final String msg) {
        super(msg, "0", 0);
    }
}
