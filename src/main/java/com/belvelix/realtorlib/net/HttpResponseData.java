/*
 * Read-only result of one HTTP call: URL, status and body.
 */
package com.belvelix.realtorlib.net;

public interface HttpResponseData {
    String getRequestUrlString();
    int getStatusCode();
    String getResponseBody();
}
