package com.belvelix.realtor.net;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

import java.io.IOException;

/**
 * The status code and body of an Apache HttpClient response, read once when built. The response
 * does not carry its request, so the request URL is null.
 */
public class HttpResponseDataImpl extends com.belvelix.realtorlib.net.HttpResponseDataImpl {

    public HttpResponseDataImpl(HttpResponse httpResponse) throws IOException {
        super(httpResponse.getStatusLine().getStatusCode(),
                httpResponse.getEntity() == null ? null : EntityUtils.toString(httpResponse.getEntity(), "UTF-8"),
                null);
    }
}
