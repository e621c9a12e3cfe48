package app.device;

/** The signal's value is not available (yet), e.g. a missing permission or a pending check. */
class NotAvailableException extends SignalException {

    NotAvailableException(String msg) {
        super(msg, "-1", 1);
    }
}
