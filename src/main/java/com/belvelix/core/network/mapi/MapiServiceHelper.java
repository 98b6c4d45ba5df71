/*
 * Static helpers that service classes use to build query parameters, clean and parse JSON bodies,
 * and classify failed requests. The query setters skip null values, so optional parameters are
 * left out rather than sent empty. A response handler first passes the raw body through
 * removeEmptyMetaArray and then through parseJson. parseJson turns a parse exception into a
 * response object whose meta.errors describes it, so callers read errors from the result instead
 * of catching. isTimeout is used on the failure path to tell timeouts apart from other HTTP
 * errors.
 */
package com.belvelix.core.network.mapi;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.belvelix.core.network.mapi.response.ServiceResponseBase;
import com.belvelix.core.util.Logger;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.List;
import java.util.Locale;

import cz.msebera.android.httpclient.client.HttpResponseException;

public class MapiServiceHelper {

    protected static final String LOG_TAG = "MapiServiceHelper";

    //region Query string param-related methods

    protected static void setQueryStringParam(RequestParams params, String keyName, String value) {
        // A null value means the key is not added at all; every setter in this region follows the
        // same rule.
        if (value != null) {
            params.put(keyName, value);
        }
    }

    protected static void setQueryNumberParam(RequestParams params, String keyName, Number value) {
        if (value != null) {
            params.put(keyName, String.valueOf(value));
        }
    }

    protected static void setQueryIntParam(RequestParams params, String keyName, Integer value) {
        if (value != null) {
            params.put(keyName, String.valueOf((int) value));
        }
    }

    protected static void setQueryLongParam(RequestParams params, String keyName, Long value) {
        if (value != null) {
            params.put(keyName, String.valueOf((long) value));
        }
    }

    protected static void setQueryFloatParam(RequestParams params, String keyName, Float value) {
        if (value != null) {
            // String.valueOf(float) switches to exponent form at large magnitudes, for example
            // 12345678f becomes "1.2345678E7", and the server receives that text as-is.
            params.put(keyName, String.valueOf((float) value));
        }
    }

    protected static void setQueryDoubleParam(RequestParams params, String keyName, Double value) {
        if (value != null) {
            // Same exponent rule as for floats: 12345678.0 is sent as "1.2345678E7", not
            // "12345678".
            params.put(keyName, String.valueOf((double) value));
        }
    }

    /**
     * A bool value is sent as its string representation, i.e., "true" or "false".
     */
    protected static void setQueryBoolParam(RequestParams params, String keyName, Boolean value) {
        if (value != null) {
            params.put(keyName, (boolean) value ? "true" : "false");
        }
    }

    /**
     * Given a series of polygon latitude/longitude lists (individually specified as List objects), convert the points into
     * a string that MAPI's "poly" search grammar can handle.
     */
    protected static void setQueryPolygonParam(RequestParams params, String keyName, List<Double> polygonLatitudes, List<Double> polygonLongitudes) {
        // Only the latitude list's size drives the loop, so the longitude list must hold at least
        // as many entries or get(i) throws.
        if (polygonLatitudes == null || polygonLongitudes == null) {
            return;
        }

        int latLonCount = polygonLatitudes.size();
        if (latLonCount == 0) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        // One point yields "(lat,lon)" with no outer brackets; several are wrapped, e.g. points
        // (1,2) and (3,4) give "((1.00000,2.00000),(3.00000,4.00000))".
        if (latLonCount > 1) {
            sb.append("(");
        }
        for (int i = 0; i < latLonCount; i++) {
            if (i > 0) {
                sb.append(',');
            }
            // Locale.US keeps '.' as the decimal mark, so it can't be confused with the ',' used
            // between coordinates; each value is rounded to five decimals.
            sb.append(String.format(Locale.US, "(%.5f,%.5f)", polygonLatitudes.get(i), polygonLongitudes.get(i)));
        }
        if (latLonCount > 1) {
            sb.append(")");
        }
        setQueryStringParam(params, keyName, sb.toString());
    }

    //endregion

    protected static String removeEmptyMetaArray(final String response) {
        if (response == null) {
            return null;
        }

        // Only the exact text "meta":[], is removed, so an empty meta array written as the last
        // field or with spaces stays in the body and reaches Gson unchanged.
        return response.replace("\"meta\":[],", "");
    }

    /**
     * Parse failures are turned into a response whose meta.errors holds one entry, with the
     * exception's class name as its code. A null or empty body parses to null, so reading meta
     * throws and is handled by the catch.
     */
    protected static <T extends ServiceResponseBase> T parseJson(final String requestUrl, final String response, final Class<T> cls) {
        final Gson gson = new Gson();
        T serviceResponse;
        try {
            // Parsing runs through the New Relic Gson wrapper.
            serviceResponse = gson instanceof Gson ? GsonInstrumentation.fromJson(gson, response, cls) : gson.fromJson(response, cls);
            ServiceResponseBase.Meta metaData = serviceResponse.meta;
            // Errors in a body that parses are only logged; the parsed response is still returned
            // for the caller to inspect.
            if (metaData != null && metaData.errors != null && metaData.errors.size() > 0) {
                if (metaData.errors != null) {
                    logException(requestUrl, response, serviceResponse, null);
                }
            }
        } catch (Exception e) {
            // toJson escapes the message as a JSON string and the regex strips its outer quotes,
            // so a message like a"b is embedded as a\"b; a null message becomes the text "null".
            String msg = gson.toJson(String.valueOf(e.getMessage())).replaceAll("^\"|\"$", "");
            // The code is the exception's simple name, e.g. JsonSyntaxException for bad JSON, or
            // NullPointerException when the body was null or empty.
            String s = String.format("{\"meta\":{\"errors\":[{\"code\":\"%s\",\"message\":\"%s\",\"description\":\"%s\"}]}}", e.getClass().getSimpleName(), "The JSON response was invalid", msg);
            serviceResponse = gson instanceof Gson ? GsonInstrumentation.fromJson(gson, s, cls) : gson.fromJson(s, cls);
            logException(requestUrl, response, serviceResponse, e);
        }
        return serviceResponse;
    }

    /**
     * Writes the exception and each stack frame only when one is given, then always writes the raw
     * response; requestUrl and serviceResponse do not appear in the output.
     */
    private static <T> void logException(String requestUrl, String response, T serviceResponse, Exception e) {
        if (e != null) {
            Logger.e(LOG_TAG, e.toString());
            for (StackTraceElement ste : e.getStackTrace()) {
                Logger.e(LOG_TAG, "Stack Trace: " + ste.toString());
            }
        }
        Logger.e(LOG_TAG, "Response: " + response);
    }

    protected static boolean isTimeout(Throwable e) {
        if (e instanceof HttpResponseException) {
            HttpResponseException he = (HttpResponseException) e;
            int statusCode = he.getStatusCode();
            // 408 and 504 are the standard HTTP timeout statuses, and 598 and 599 are counted as
            // well; errors that are not HttpResponseException, such as socket errors, return
            // false.
            if (statusCode == 408 || statusCode == 504 /*GATEWAY_TIMEOUT*/ || statusCode == 598 || statusCode == 599) {
                return true;
            }
        }
        return false;
    }
}
