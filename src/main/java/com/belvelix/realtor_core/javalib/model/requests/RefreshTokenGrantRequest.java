/*
 * Holds the body of a refresh-token grant. Gson writes the fixed refresh_token grant type and the
 * token passed to the constructor, and the getters return those same two values.
 */
package com.belvelix.realtor_core.javalib.model.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RefreshTokenGrantRequest implements Serializable {

    private static final String REFRESH_TOKEN_GRANT_TYPE = "refresh_token";

    @SerializedName("grant_type")
    private final String mGrantType = REFRESH_TOKEN_GRANT_TYPE;

    @SerializedName("refresh_token")
    private final String mRefreshToken;

    public RefreshTokenGrantRequest(String refreshToken) {
        this.mRefreshToken = refreshToken;
    }

    public String getGrantType() {
        return REFRESH_TOKEN_GRANT_TYPE;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }
}
