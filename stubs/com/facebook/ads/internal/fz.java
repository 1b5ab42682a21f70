// Stand-in for the Audience Network SDK's internals, which are not rebuilt here: an ad's tracking URLs. With no ad server, an ad has none.
package com.facebook.ads.internal;

import java.util.Collections;
import java.util.List;

public class fz {

    public List<String> a(gd event) {
        return Collections.emptyList();
    }
}
