/*
 * Adds a Mapi-Bucket header to each outgoing OkHttp request when a provider is set and returns a
 * non-null value. Otherwise the request goes on unchanged. The provider is asked on every call, so
 * each request carries its current value.
 */
package com.belvelix.realtor_core.network.interceptor;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Instrumented
public class MapiBucketHeaderInterceptor implements Interceptor {
	private String HTTP_HEADER_MAPI_BUCKET = "Mapi-Bucket";
	private MapiBucketHeaderProvider mProvider;

	public MapiBucketHeaderInterceptor(MapiBucketHeaderProvider provider) {
		mProvider = provider;
	}

	public interface MapiBucketHeaderProvider {
		String getHeader();
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request original = chain.request();

		// Get MapiBucket HTTP header
		if (null != mProvider) {
			String header = mProvider.getHeader();

			// A null header, like a null provider, falls through to the unmodified request below.
			// The header() call replaces any Mapi-Bucket value already on the request.
			if (header != null) {
				Request.Builder requestBuilder = original.newBuilder()
						.header(HTTP_HEADER_MAPI_BUCKET, header);
				Request request = requestBuilder == null ? requestBuilder.build() : OkHttp3Instrumentation.build(requestBuilder);
				return chain.proceed(request);
			}
		}

		return chain.proceed(original);
	}
}
