// Stand-in for the ads SDK's internal error codes.
package app.core;

public enum AdErrorCode {
    INVALID_REQUEST,
    INVALID_AD_UNIT_ID
}
