/*
 * Implements Http.Payload with every accessor returning null, so a caller gets no content type,
 * body, headers, URL, method or path and must handle null for each.
 */
package com.belvelix.realtor.net;

import java.util.Map;

public class EmptyPayload implements Http.Payload {
    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public String getBody() {
        return null;
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public String getMethod() {
        return null;
    }

    @Override
    public String getPath() {
        return null;
    }
}
