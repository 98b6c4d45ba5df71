/*
 * Plain holder implementing HttpResponseData; its values are set once in the constructor and only
 * read after that.
 */
package com.belvelix.realtorlib.net;

public class HttpResponseDataImpl implements HttpResponseData {
    private String mResponseBody;
    private final String mRequestUrlString;
    private int mResponseCode;

    /**
     * On failure, HttpImpl passes -1 or the server's error code with a null body.
     */
    public HttpResponseDataImpl(int responseCode, String responseBody, String requestUrlString) {
        this.mResponseBody = responseBody;
        this.mRequestUrlString = requestUrlString;
        this.mResponseCode = responseCode;
    }

    @Override
    public String getRequestUrlString() { return mRequestUrlString; }

    @Override
    public int getStatusCode() { return mResponseCode; }

    @Override
    public String getResponseBody() { return mResponseBody; }
}
