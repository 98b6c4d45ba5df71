/*
 * OkHttp interceptor that appends the configured client_id query parameter to each outgoing
 * request unless the URL already has one, then passes the request down the chain. When constructed
 * with the cache flag set, it rewrites the returned response's headers from the original request's
 * Cache-Control; otherwise the response comes back unchanged.
 */
package com.belvelix.realtor_core.network.interceptor;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Instrumented
public class MapiClientIdCacheInterceptor implements Interceptor {

    private static final String CLIENT_ID_QUERY_PARAMETER_KEY = "client_id";

    private boolean mEnableHttpCache;
    private String mClientId;

    public MapiClientIdCacheInterceptor(String mClientId, boolean mEnableHttpCache) {
        this.mClientId = mClientId;
        this.mEnableHttpCache = mEnableHttpCache;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        // The parameter is added before proceeding so the server sees it, while the original
        // request is kept for the cache step below.
        Request newRequest = addClientIdToRequest(request, mClientId);
        Response response = chain.proceed(newRequest);

        // Apply the request's Cache-Control to the response and strip the
        // "Pragma", "Access-Control-Allow-Origin" and "Vary" response headers.
        if (mEnableHttpCache) {
            CacheControl cacheControl = request.cacheControl();
            // A request with no cache directives prints as an empty string, so its response is
            // left unchanged.
            if (cacheControl != null && !cacheControl.toString().isEmpty()) {
                // The rebuilt response records the original request, whose URL has no added
                // client_id.
                response = response.newBuilder()
                        .header("Cache-Control", cacheControl.toString())
                        .removeHeader("Pragma")
                        .removeHeader("Access-Control-Allow-Origin")
                        .removeHeader("Vary")
                        .request(request)
                        .build();
            }
        }

        return response;
    }

    private Request addClientIdToRequest(Request request, String clientId) {
        HttpUrl mapiUrl = request.url();
        HttpUrl.Builder httpBuilder = mapiUrl.newBuilder();
        // An existing client_id wins: a URL with ?client_id=a keeps that value and gets no second
        // one.
        if (mapiUrl.queryParameter(CLIENT_ID_QUERY_PARAMETER_KEY) == null) {
            httpBuilder.addQueryParameter(CLIENT_ID_QUERY_PARAMETER_KEY, clientId).build();
        }
        Request.Builder newRequest = request.newBuilder().url(httpBuilder.build());
        return newRequest == null ? newRequest.build() : OkHttp3Instrumentation.build(newRequest);
    }

}
