// Stand-in for the Audience Network SDK's internals, which are not rebuilt here: a tracking request. It requests each URL that it is given, with its parameters as a query.
package com.facebook.ads.internal;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class lu extends AsyncTask<String, Void, Void> {
    private final Map<String, String> params;

    public lu(Context context, Map<String, String> params) {
        this.params = params;
    }

    @Override
    protected Void doInBackground(String... urls) {
        for (String url : urls) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    builder.appendQueryParameter(param.getKey(), param.getValue());
                }
            }
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(builder.build().toString()).openConnection();
                connection.getResponseCode();
                connection.disconnect();
            } catch (IOException e) {
                Log.w("lu", "Tracking request failed: " + url, e);
            }
        }
        return null;
    }
}
