/*
 * Supplies the short form of get by forwarding to the full form with an empty header map and null
 * data, so subclasses implement only the four-argument request.
 */
package com.belvelix.realtor.net;

import com.belvelix.realtorlib.net.HttpResponseData;
import com.belvelix.realtorlib.util.Procedure;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractHttp implements Http
{
    public <T> T get(String url, Procedure<HttpResponseData, T> procedure)
            throws IOException, URISyntaxException
    {
        // In HttpImpl, null data selects a GET.
        return get(url, procedure, new HashMap<String, String>(), null);
    }

    public abstract <T> T get(String url,
                              Procedure<HttpResponseData, T> procedure,
                              Map<String, String> headers,
                              String data) throws IOException, URISyntaxException;
}
