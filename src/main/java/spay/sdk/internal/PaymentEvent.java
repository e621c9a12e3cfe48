/*
 * Payment lifecycle events, each carrying a fixed string in eventName that is set in the
 * constructor and can differ from the constant's own name. For example, SDK_VERSION carries
 * "SDKVersion" and UNKNOWN_ERROR carries "UnknownException". Code that needs the external form
 * must read eventName, since name() would give "SDK_VERSION".
 */
package spay.sdk.internal;

public enum PaymentEvent {
    EMPTY(""),
    BANK_APP_FOUND("BankAppFound"),
    NO_BANK_APP_FOUND("NoBankAppFound"),
    AUTH_VIEW_APPEARED("AuthViewAppeared"),
    PAY_VIEW_APPEARED("PayViewAppeared"),

    PAY_CONFIRMED_BY_USER("PayConfirmedByUser"),

    CARD_VIEW_APPEARED("CardViewAppeared"),
    MANUALLY_CLOSED("ManuallyClosed"),
    SUCCESSFUL_PAYMENT("SuccessfulPayment"),
    UNSUCCESSFUL_PAYMENT("UnsuccessfulPayment"),

    BANK_APP_AUTH_SUCCESS("BankAppAuthSuccess"),
    BANK_APP_AUTH_FAILED("BankAppAuthFailed"),
    SDK_VERSION("SDKVersion"),
    PERMISSIONS_NOT_GRANTED("PermissionsNotGranted"),
    PERMISSIONS_GRANTED("PermissionsGranted"),
    PAYMENT_IN_PROCESSING("PaymentInProcessing"),
    NO_INTERNET_CONNECTION("NoInternetConnection"),
    SESSION_SUCCESSFULLY_RESTORED("SessionSuccessfullyRestored"),
    SESSION_EXPIRED("SessionExpired"),
    SECURITY_CHECK_FAILED("SecurityCheckFailed"),
    /**
     * The one constant whose string does not follow its name: ERROR becomes "Exception".
     */
    UNKNOWN_ERROR("UnknownException"),

    BNPL_VIEW_APPEARED("BnplViewAppeared"),
    BNPL_CONFIRMED_BY_USER("BnplConfirmedByUser"),

    BNPL_DECLINED_BY_USER("BnplDeclinedByUser"),

    PAY_WITH_BNPL_CONFIRMED_BY_USER("PayWithBnplConfirmedByUser"),

    PAY_WITH_BNPL_FAILED("PayWithBnplFailed"),

    ERROR_404("Error404"),

    DECODE_ERROR("DecodeError"),

    TIMEOUT_ERROR("TimeoutError"),

    IS_READY_FOR_SPAY_SDK("IsReadyForSPaySdk"),

    GET_PAYMENT_TOKEN_DATA("GetPaymentTokenData"),

    PAY_DATA("PayData"),

    PAY_WITH_ORDER_ID_DATA("PayWithOrderIdData"),

    SETUP("Setup"),

    AUTHORIZATION_URI("AuthorizationUri"),

    PAY_WITH_BNPL_CONTRACT_VIEW("PayWithBnplContractView"),

    PAY_WITH_BNPL_AGREEMENT_VIEW("PayWithBnplAgreementView"),

    GET_PAYMENT_TOKEN_DATA_ERROR("GetPaymentTokenDataError");

    /**
     * Final and assigned once per constant, so every event's string is fixed for the life of the
     * process.
     */
    public final String eventName;

    PaymentEvent(String eventName) {
        this.eventName = eventName;
    }

}
