// Stand-in for the Audience Network SDK's internals, which are not rebuilt here: a load error, with its message.
package com.facebook.ads.internal;

import com.facebook.ads.internal.protocol.AdErrorType;

public class ib {
    private final AdErrorType type;
    private final String message;

    public ib(AdErrorType type, String message) {
        this.type = type;
        this.message = message;
    }

    public AdErrorType a() {
        return type;
    }

    public String b() {
        return message;
    }
}
