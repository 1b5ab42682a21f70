// Stand-in for the Audience Network SDK's internals, which are not rebuilt here: a controller that can be destroyed.
package com.facebook.ads.internal;

public interface bv {
    void a();
}
