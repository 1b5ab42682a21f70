// Stand-in for the Audience Network SDK's internals, which are not rebuilt here: the subtypes of logged errors.
package com.facebook.ads.internal;

public class mb {
    public static final int i = 9;
}
