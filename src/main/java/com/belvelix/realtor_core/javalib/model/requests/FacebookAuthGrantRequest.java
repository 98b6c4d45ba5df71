package com.belvelix.realtor_core.javalib.model.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body for exchanging a Facebook access token. Gson sends the constant grant_type and app with
 * the token.
 */
public class FacebookAuthGrantRequest implements Serializable {
    private static final String FACEBOOK_AUTH_GRANT_TYPE = "provider_facebook_access_token";
    private static final String APP = "mobile";

    @SerializedName("grant_type")
    private final String mGrantType = FACEBOOK_AUTH_GRANT_TYPE;

    @SerializedName("access_token")
    private final String mFacebookToken;

    @SerializedName("app")
    private final String mApp = APP;

    public FacebookAuthGrantRequest(String facebookToken) {
        mFacebookToken = facebookToken;
    }
}
