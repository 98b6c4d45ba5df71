/*
 * Declares the request contract: fetch a URL, optionally with headers and a request body, and hand
 * the response to a procedure whose return value becomes the result.
 */
package com.belvelix.realtor.net;

import com.google.inject.ImplementedBy;
import com.belvelix.realtorlib.net.HttpResponseData;
import com.belvelix.realtorlib.util.Procedure;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Map;

/**
 * Guice binds this interface to HttpImpl when no explicit binding is given.
 */
@ImplementedBy(HttpImpl.class)
public interface Http
{
    public <T> T get(String url, Procedure<HttpResponseData, T> procedure)
            throws IOException, URISyntaxException;

    public <T> T get(String url,
                     Procedure<HttpResponseData, T> procedure,
                     Map<String, String> headers,
                     String data) throws IOException, URISyntaxException;
}
