/*
 * Stand-in for the in-app feedback SDK (not served by any registry): only the members the app
 * calls. init() keeps the token and reports success at once; no survey is ever shown and nothing
 * leaves the device.
 */
package com.zalbetia.digital.mobilesdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ZalbetiaDigital {

    private static final Map<String, Object> customParameters = new HashMap<>();
    private static String apiToken;

    private ZalbetiaDigital() {
    }

    public static void setCustomParameters(HashMap<String, Object> parameters) {
        customParameters.putAll(parameters);
    }

    public static void init(Context context, String token, MDResultCallback callback) {
        if (token == null || token.isEmpty()) {
            callback.onError(new MDExternalError("An API token is required"));
            return;
        }
        apiToken = token;
        callback.onSuccess();
    }
}
