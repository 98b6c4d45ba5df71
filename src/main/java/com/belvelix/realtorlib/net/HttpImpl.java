/*
 * Performs one blocking HTTP call per request through Volley. It works out the method, body,
 * content type and Basic auth header from the Payload, waits up to 60 seconds on a RequestFuture,
 * and wraps the outcome in an HttpResponseDataImpl that it hands to the gutter. A successful call
 * is reported as status 200 with the body. A failed call carries the server status when one is
 * available, else -1, and always a null body.
 */
package com.belvelix.realtorlib.net;

import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.belvelix.realtorlib.util.Procedure;
import com.belvelix.realtorlib.util.RealtorLog;
import com.belvelix.realtorlib.util.Strings;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

class HttpImpl extends Http {
    private final static String LOG_TAG = HttpImpl.class.getSimpleName();

    /**
     * A StringRequest whose headers, body and content type are fixed at construction rather than
     * supplied by Volley's defaults.
     */
    class HeaderStringRequest extends StringRequest {

        Map<String, String> mHeaders;
        String mBody;
        String mBodyContentType;

        public HeaderStringRequest(int method,
                                   String url,
                                   Response.Listener<String> listener,
                                   Response.ErrorListener errorListener,
                                   Map<String, String> headers,
                                   String body,
                                   String bodyContentType) {
            super(method, url, listener, errorListener);
            mHeaders = headers;
            mBody = body;
            mBodyContentType = bodyContentType;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // Never null when built by request, which substitutes an empty map.
            return mHeaders;
        }

        @Override
        public byte[] getBody() {
            // A null or empty body means no request body is sent.
            return Strings.isNonEmpty(mBody) ? mBody.getBytes() : null;
        }

        @Override
        public String getBodyContentType() {
            return mBodyContentType;
        }
    }

    @Override
    public <T> T request(String urlStr,
                         Procedure<HttpResponseData, T> gutter,
                         Payload payload) {
        // PUT takes precedence over POST, and POST over DELETE; GET is the default. For example, a
        // payload with both a put body and a post body sends PUT. A DELETE sends no body because
        // body stays null.
        int method = Request.Method.GET;
        String body = null;
        if (payload.getPutBody() != null) {
            method = Request.Method.PUT;
            body = payload.getPutBody();
        } else if (payload.getPostBody() != null) {
            method = Request.Method.POST;
            body = payload.getPostBody();
        } else if (payload.getDeleteBody() != null) {
            method = Request.Method.DELETE;
        }
        Map<String, String> headers = payload.getHeaders();
        if (headers == null) {
            headers = new HashMap<String, String>();
        }

        // The content type is passed to the request separately from the other headers.
        String contentType = headers.remove("Content-Type");
        // A blank or missing Content-Type is inferred from the body: one starting with "{" is sent
        // as JSON, and anything else, including no body, as form data. For example, body "a=1" is
        // sent as form-urlencoded.
        if (Strings.isEmptyOrWhiteSpace(contentType)) {
            if ((body != null) &&
                (body.startsWith("{")) ) {
                // Read it as application/json.
                contentType = "application/json; charset=UTF-8";
            } else {
                // Read it as application/x-www-form-urlencoded.
                contentType = "application/x-www-form-urlencoded; charset=UTF-8";
            }
        }

        // Basic authentication when credentials are given.
        if (!Strings.isEmptyOrWhiteSpace(payload.getCredentialName()) &&
            !Strings.isEmptyOrWhiteSpace(payload.getCredentialPassword())) {
            // Added only when both name and password are non-blank. The name:password pair is
            // Base64-encoded with NO_WRAP so the header has no line break, and it replaces any
            // Authorization header from the payload.
            String loginPassword = String.format("%s:%s",
                                                 payload.getCredentialName(),
                                                 payload.getCredentialPassword());
            String encodedLoginPassword = "Basic " +
                                          Base64.encodeToString(loginPassword.getBytes(), Base64.NO_WRAP);
            headers.put("Authorization", encodedLoginPassword);
        }

        // The future serves as both listener and error listener, so get either returns the
        // response text or throws an ExecutionException that wraps the VolleyError.
        RequestFuture<String> mapiResponseFuture = RequestFuture.newFuture();
        Request<String> mapiRequest = new HeaderStringRequest(method,
                                                              urlStr,
                                                              mapiResponseFuture,
                                                              mapiResponseFuture,
                                                              headers,
                                                              body,
                                                              contentType);
        Q.add(mapiRequest);
        HttpResponseDataImpl httpResponse;
        try {
            // Waits at most 60 seconds (one minute converted to seconds). A timeout or
            // interruption falls into the generic catch below with status -1. The real HTTP status
            // is not available on this path, so success is reported as 200.
            String response = mapiResponseFuture.get(TimeUnit.MINUTES.toSeconds(1), TimeUnit.SECONDS);
            httpResponse = new HttpResponseDataImpl(200, response, urlStr);
        } catch (ExecutionException e) {
            String bodyAsString = "";
            int status = -1;
            try {
                // Any failure to read the server response, such as a missing networkResponse,
                // leaves status at -1 and the logged body empty.
                final VolleyError error = (VolleyError) e.getCause();
                bodyAsString = new String(error.networkResponse.data);
                status = error.networkResponse.statusCode;
            } catch (Exception ignore) {
                // Nope. Nothing to do.
            }
            RealtorLog.e(LOG_TAG, "Error running http request. " + bodyAsString + ". ", e);
            // The error body is only logged; the gutter gets a null body together with the
            // server's status code.
            httpResponse = new HttpResponseDataImpl(status, null, urlStr);
        } catch (Exception e) {
            RealtorLog.e(LOG_TAG, "Error running http request. ", e);
            httpResponse = new HttpResponseDataImpl(-1, null, urlStr);
        }
        // Whatever the gutter returns becomes the result of request, for success and failure
        // alike.
        return gutter.run(httpResponse);
    }
}
