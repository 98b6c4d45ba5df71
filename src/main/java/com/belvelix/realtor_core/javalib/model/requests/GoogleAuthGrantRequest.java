/*
 * Holds the body of a Google ID-token grant. Gson writes the fixed grant type along with the token
 * and client ID passed to the constructor, and only the client ID can be read back.
 */
package com.belvelix.realtor_core.javalib.model.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoogleAuthGrantRequest implements Serializable {
    private static final String GOOGLE_AUTH_GRANT_TYPE = "provider_google_id_token";

    @SerializedName("grant_type")
    private final String mGrantType = GOOGLE_AUTH_GRANT_TYPE;

    @SerializedName("google_token")
    private final String mGoogleToken;

    @SerializedName("google_client_id")
    private final String mGoogleClientId;

    public GoogleAuthGrantRequest(String googleToken, String googleClientId) {
        mGoogleToken = googleToken;
        mGoogleClientId = googleClientId;
    }

    public String getGoogleClientId() {
        return mGoogleClientId;
    }
}
