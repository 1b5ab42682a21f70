// Stand-in for the Audience Network SDK's internals, which are not rebuilt here: whether an ad's content needs clear-text (http) traffic.
package com.facebook.ads.internal;

public enum hr {
    NONE, CLEAR_TEXT
}
