/*
 * Rewrites outgoing OkHttp requests for a performance analytics endpoint. intercept first
 * substitutes the account ID into each matching placeholder path segment, then sets the key as the
 * X-Insert-Key header, and passes the rebuilt request down the chain. Either step is skipped when
 * its constructor value is null.
 */
package com.belvelix.realtor_core.network.interceptor;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Instrumented
public class PerformanceAnalyticsInterceptor implements Interceptor {

    private static final String TAG = "PerformanceAnalyticsInterceptor";

    private static final String HEADER_INSERT_KEY = "X-Insert-Key";

    private String mAccountID;
    private String mApiKey;

    public PerformanceAnalyticsInterceptor(String accountID, String apiKey) {
        mAccountID = accountID;
        mApiKey = apiKey;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        if (mAccountID != null) {
            HttpUrl.Builder newUrl = request.url().newBuilder();
            List<String> urlPathSegments = request.url().pathSegments();
            // Each segment that equals the placeholder, ignoring case, is replaced by its index.
            // For a path /a/placeholder/b, only index 1 changes, and /a and /b are kept.
            for (int i = 0; i < urlPathSegments.size(); i++) {
                if (urlPathSegments.get(i).equalsIgnoreCase("new_relic_account_id")) {
                    newUrl.setPathSegment(i, mAccountID);
                }
            }
            request = request.newBuilder().url(newUrl.build()).build();
        }

        if (mApiKey != null) {
            // header() replaces any existing X-Insert-Key value rather than adding a second one.
            request = request.newBuilder().header(HEADER_INSERT_KEY, mApiKey).build();
        }

        return chain.proceed(request);
    }
}
