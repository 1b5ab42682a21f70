// Stand-in for the Audience Network SDK's internals, which are not rebuilt here: the kinds of load errors.
package com.facebook.ads.internal.protocol;

public enum AdErrorType {
    NO_FILL(1001), CLEAR_TEXT_SUPPORT_NOT_ALLOWED(1012);

    private final int errorCode;

    AdErrorType(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
