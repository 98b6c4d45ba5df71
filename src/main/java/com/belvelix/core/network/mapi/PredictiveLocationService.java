/*
 * Sends a text query to the predictive location endpoint and hands the parsed result to a
 * ResponseHandler. getPredictiveLocationText stores the URL on the handler and then issues a GET
 * with a single loc parameter. The HTTP library calls the handler's byte-array callbacks. These
 * decode the body, clean and parse it through MapiServiceHelper, and forward the result to the
 * typed onSuccess or onFailure overloads that callers override.
 */
package com.belvelix.core.network.mapi;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.belvelix.core.network.HttpClient;
import com.belvelix.core.network.mapi.response.PredictiveLocationServiceResponse;

import cz.msebera.android.httpclient.Header;

public class PredictiveLocationService extends MapiServiceHelper {

    public static void getPredictiveLocationText(String loc,
                                                 final ResponseHandler responseHandler) {

        // A null or empty query returns before any request, so neither handler callback ever fires
        // for it.
        if (loc == null || loc.isEmpty()) {
            return;
        }

        String url = HttpClient.getBaseHttpUrl() + "location/v1/predictivelocationtext/";
        // Stored on the handler so onSuccess can pass it to parseJson once the response arrives.
        responseHandler.requestUrl = url;
        HttpClient.get(url, buildRequestParams(loc), responseHandler);
    }

    private static RequestParams buildRequestParams(String loc) {
        RequestParams params = new RequestParams();
        setQueryStringParam(params, "loc", loc);
        return params;
    }

    public static class ResponseHandler extends AsyncHttpResponseHandler {

        String requestUrl;

        /**
         * Empty default meant for overriding; it also receives bodies that failed to parse, with
         * the failure recorded in meta.errors.
         */
        public void onSuccess(PredictiveLocationServiceResponse response) {

        }

        public void onFailure(Throwable e, String response, boolean isTimeout) {

        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            String response = TextHttpResponseHandler.getResponseString(responseBody, getCharset());
            response = removeEmptyMetaArray(response);
            PredictiveLocationServiceResponse serviceResponse =
                    MapiServiceHelper.parseJson(requestUrl, response, PredictiveLocationServiceResponse.class);
            // A body that fails to parse still arrives here rather than at onFailure, so callers
            // must check the response's meta errors.
            onSuccess(serviceResponse);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {
            String response = TextHttpResponseHandler.getResponseString(responseBody, getCharset());
            boolean isTimeout = MapiServiceHelper.isTimeout(e);
            // The typed overload gets the decoded error body and whether the status was one of the
            // timeout codes.
            onFailure(e, response, isTimeout);
        }
    }
}
