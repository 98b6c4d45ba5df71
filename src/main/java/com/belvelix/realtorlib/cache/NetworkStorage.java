/*
 * Fetches URLs over HTTP as a storage tier that holds nothing. get sends a request through the
 * shared Http instance and passes the response to the procedure on 200, or null otherwise. store
 * hands the value back unchanged.
 */
package com.belvelix.realtorlib.cache;

import android.util.Log;

import com.belvelix.realtorlib.net.EmptyPayload;
import com.belvelix.realtorlib.net.Http;
import com.belvelix.realtorlib.net.HttpResponseData;
import com.belvelix.realtorlib.util.Procedure;

import java.net.HttpURLConnection;
import java.util.Locale;

public class NetworkStorage implements Storage<HttpResponseData> {
    private static final String LOG_TAG = NetworkStorage.class.getSimpleName();

    Http http = Http.getInstance();

    public <V> V get(final String url, final Procedure<HttpResponseData, V> procedure) {
        // get returns whatever http.request returns for this procedure; the request carries an
        // empty payload.
        return http.request(url, new Procedure<HttpResponseData, V>() {

            @Override
            public V run(HttpResponseData responseData) {
                final V value;
                final int responseCode = responseData.getStatusCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    value = procedure.run(responseData);
                } else {
                    // Non-200 responses are logged with the URL and body, except 404s from URLs
                    // containing photos.cdn.example, which are skipped.
                    if (responseCode != HttpURLConnection.HTTP_NOT_FOUND
                            || !url.contains("photos.cdn.example")) {
                        final String response = responseData.getResponseBody();

                        final String msg = String.format(Locale.US,
                                "20:" + responseCode + ": non-200 status code. Url: [%s] Response: [%s]", url, response);
                        Log.e(LOG_TAG, msg);
                    }
                    // Any non-200 status, e.g. 304 or 500, reaches the procedure as null, the same
                    // miss signal FileStorage uses.
                    value = procedure.run(null);
                }
                return value;
            }
        }, new EmptyPayload());

    }

    @Override
    public boolean isLocal() {
        return false;
    }

    @Override
    public boolean has(String key) {
        // Not reached through CacheImpl.isCached, which checks isLocal first.
        throw new UnsupportedOperationException();
    }

    @Override
    public HttpResponseData store(String url, HttpResponseData value) {
        // Nothing is persisted, so the value passes straight through to the handler.
        return value;
    }
}
