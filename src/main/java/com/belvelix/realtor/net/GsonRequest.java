/*
 * Issues a Volley GET request and turns the response body into an instance of responseType with
 * the given Gson. Volley calls parseNetworkResponse to build the result with cache metadata, then
 * passes a successful result to deliverResponse, which forwards it to the listener. Failures go to
 * errorListener.
 */
package com.belvelix.realtor.net;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class GsonRequest<T> extends Request<T> {
    private final Gson gson;
    private final Class<T> responseType;
    private final Map<String, String> headers;
    private final Response.Listener<T> listener;

    public GsonRequest(Gson gson, String url, Class<T> responseType, Map<String, String> headers,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        this.gson = gson;
        this.responseType = responseType;
        this.headers = headers;
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A null header map falls back to Volley's default headers instead of sending none.
        return (headers != null) ? headers : super.getHeaders();
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Response<T> parsedResponse;
        try {
            // Decodes the raw bytes with the charset named in the response headers before handing
            // the text to Gson.
            String json = new String(
                response.data,
                HttpHeaderParser.parseCharset(response.headers));
            // The cache entry built from the response headers lets Volley cache the parsed result
            // according to the server's headers.
            parsedResponse = Response.success(
                gson.fromJson(json, responseType),
                HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset and malformed JSON both become a ParseError, which Volley reports
            // to the error listener rather than the success listener.
            parsedResponse = Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            parsedResponse = Response.error(new ParseError(e));
        }
        return parsedResponse;
    }
}
