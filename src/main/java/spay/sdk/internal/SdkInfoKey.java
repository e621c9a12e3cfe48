/*
 * Keys for five SDK info entries, from version data to BNPL enablement.
 */
package spay.sdk.internal;

public enum SdkInfoKey {
    USER_DID_NOT_ALLOWED, VERSION_NAME, VERSION_CODE, STAGE, IS_BNPL_ENABLED;
}
