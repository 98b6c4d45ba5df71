/*
 * Passes a fixed path and POST body into the shared API request machinery as a non-cacheable,
 * form-encoded request.
 */
package com.belvelix.realtor.tracking.edw;

import com.belvelix.realtorlib.command.ApiRequestBuilder;

import java.util.Map;

public class EdwTrackingRequestBuilder extends ApiRequestBuilder {

    final String path;
    final String body;

    protected EdwTrackingRequestBuilder(String path, String body) {
        this.path = path;
        this.body = body;
    }

    @Override
    protected String getBasePath() {
        return path;
    }

    @Override
    public String getPostBody() {
        return body;
    }

    protected boolean isCacheable() {
        return false;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = super.getHeaders();
        // Adds the form content type to the headers from the base builder, replacing any
        // Content-Type already set.
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }
}
