/*
 * Every method returns null, so HttpImpl sends a GET with no body and no custom headers, adds no
 * Authorization header, and defaults the content type to form-urlencoded.
 */
package com.belvelix.realtorlib.net;

import java.util.Map;

/**
 * A payload that doesn't include anything.
 */
public class EmptyPayload implements Http.Payload {
    @Override
    public String getPutBody() {
        return null;
    }

    @Override
    public String getPostBody() {
        return null;
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public String getDeleteBody() {
        return null;
    }

    @Override
    public String getCredentialPassword() {
        return null;
    }

    @Override
    public String getCredentialName() {
        return null;
    }
}
