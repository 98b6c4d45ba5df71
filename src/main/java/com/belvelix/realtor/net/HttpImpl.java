/*
 * Performs one blocking request per call with a newly built Apache HttpClient. A null body gives a
 * GET; otherwise the body is POSTed as UTF-8. The headers are copied onto the request, and the
 * response is wrapped and passed to the caller's procedure. The connection manager is shut down
 * after every call, whether it returns or throws.
 */
package com.belvelix.realtor.net;

import android.util.Log;

import com.google.inject.Singleton;
import com.belvelix.realtorlib.net.HttpResponseData;
import com.belvelix.realtorlib.util.Procedure;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

@Singleton
public class HttpImpl extends AbstractHttp
{
    private static final String LOG_TAG = HttpImpl.class.getSimpleName();

    /**
     * Both timeouts are in milliseconds, so 1 * 60000 is one minute.
     */
    private static final int SOCKET_TIMEOUT     = 1 * 60000;
    private static final int CONNECTION_TIMEOUT = 1 * 60000;

    public <T> T get(String   url,
                     Procedure<HttpResponseData, T> procedure,
                     Map<String, String> headers,
                     String data) throws IOException, URISyntaxException
    {
        DefaultHttpClient client = null;

        try
        {
            URI httpUri = new URI(url);

            HttpUriRequest httpRequest;

            // Only null gives a GET; an empty string still produces a POST, with an empty body.
            if (null == data)
            {
                httpRequest = new HttpGet(httpUri);
            }
            else
            {
                HttpPost httpPost = new HttpPost(httpUri);

                httpPost.setEntity(new StringEntity(data, "UTF-8"));

                httpRequest = httpPost;
            }

            for (Map.Entry<String, String> header : headers.entrySet())
            {
                // setHeader replaces any earlier header with the same name.
                httpRequest.setHeader(header.getKey(), header.getValue());
            }

            HttpParams params = new BasicHttpParams();

            HttpConnectionParams.setConnectionTimeout(params, CONNECTION_TIMEOUT);
            HttpConnectionParams.setSoTimeout(params, SOCKET_TIMEOUT);

            client = new DefaultHttpClient(params);

            HttpResponse httpResponse = client.execute(httpRequest);

            HttpResponseData response = new HttpResponseDataImpl(httpResponse);

            // The procedure runs before the finally block shuts the connection manager down, so it
            // must read everything it needs from the response here.
            return procedure.run(response);
        }
        finally
        {
            if (client != null)
            {
                try
                {
                    // Errors during shutdown are logged and swallowed, so they never replace the
                    // procedure's result or an exception already propagating.
                    client.getConnectionManager().shutdown();
                }
                catch (Exception e)
                {
                    Log.e(LOG_TAG, "Exception closing client", e);
                }
            }
        }
    }
}
