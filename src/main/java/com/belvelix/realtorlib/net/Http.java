package com.belvelix.realtorlib.net;

import com.belvelix.realtorlib.util.Procedure;

import java.util.Map;

/**
 * Interface to access to basic HTTP services.
 */
public abstract class Http {
    /**
     * Lazily created; the method is synchronized so only one instance is ever made.
     */
    private static HttpImpl gInstance;
    public static synchronized Http getInstance() {
        if (gInstance == null) {
            gInstance = new HttpImpl();
        }
        return gInstance;
    }
    /**
     * Package-private, so only classes in this package can extend Http.
     */
    Http() {}


    /**
     * Sends a request through a gutter and returns the result sent
     * through the gutter.
     *
     * If an error occurs during http request/response an *empty* valid
     * response will be sent through the gutter. For exemple
     *    HttpResponseDataImpl(-1, null, url);
     *
     * @param urlStr The URL.
     * @param gutter The gutter we pass the parsed result to.
     * @param payload The description of the content of the input.
     * @param <T> The type we expect as a result.
     *
     * @return The value returned by the gutter.
     */
    public abstract <T> T request(String urlStr,
                                  Procedure<HttpResponseData, T> gutter,
                                  Payload payload);

    /**
     * Only one body is used: a non-null PUT body wins over POST, then DELETE. Credentials are
     * applied only when both name and password are non-blank.
     */
    public static interface Payload {
        String getPutBody();
        String getPostBody();
        Map<String, String> getHeaders();
        String getDeleteBody();
        String getCredentialPassword();
        String getCredentialName();
    }
}
