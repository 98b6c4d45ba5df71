package com.belvelix.core.network;

import android.net.Uri;

import com.loopj.android.http.RequestParams;

/**
 * Signs MAPI requests with the application key that {@link com.belvelix.core.app.AppController}
 * sets at session start: the key travels as the request's api_key parameter. With no key set, a
 * request goes out as it is.
 */
public final class Authentication {

    static final String KEY_PARAMETER = "api_key";

    private static volatile String sApplicationKey;

    private Authentication() {
    }

    public static void setApplicationKey(String applicationKey) {
        sApplicationKey = applicationKey;
    }

    public static String signMapiRequest(String url) {
        String key = sApplicationKey;
        if (key == null || url == null) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter(KEY_PARAMETER, key).build().toString();
    }

    public static RequestParams signMapiRequest(String url, RequestParams requestParams) {
        String key = sApplicationKey;
        if (key == null) {
            return requestParams;
        }
        RequestParams signed = requestParams == null ? new RequestParams() : requestParams;
        signed.put(KEY_PARAMETER, key);
        return signed;
    }
}
