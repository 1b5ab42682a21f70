// Stand-in for the Audience Network SDK's internals, which are not rebuilt here: the SDK's error log.
package com.facebook.ads.internal;

import android.content.Context;
import android.util.Log;

public class ma {

    public static void b(Context context, String category, int subtype, mc error) {
        Log.e("ma", category + " error " + subtype, error.a);
    }
}
