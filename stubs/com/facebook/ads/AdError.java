// Stand-in for the Audience Network SDK, which is not rebuilt here: an error reported to a listener.
package com.facebook.ads;

import com.facebook.ads.internal.ib;

public class AdError {
    public static final AdError SHOW_CALLED_BEFORE_LOAD_ERROR = new AdError(7001, "Show called before load");

    final int code;
    final String message;

    public AdError(int errorCode, String errorMessage) {
        code = errorCode;
        message = errorMessage;
    }

    public static AdError internalError(int errorCode) {
        return new AdError(errorCode, "Internal error");
    }

    public static AdError getAdErrorFromWrapper(ib error) {
        return new AdError(error.a().getErrorCode(), error.b());
    }
}
