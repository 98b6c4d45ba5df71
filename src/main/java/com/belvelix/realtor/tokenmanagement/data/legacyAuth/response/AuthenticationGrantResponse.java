/*
 * Gson fills the two fields by their JSON keys; the setters let code build or change a response as
 * well.
 */
package com.belvelix.realtor.tokenmanagement.data.legacyAuth.response;

import com.google.gson.annotations.SerializedName;

/**
 * Tokens granted by the authentication gateway; errors come in the inherited meta block.
 */
public class AuthenticationGrantResponse extends BaseApiGatewayResponse {

    /**
     * Parsing follows the JSON key, so renaming the Java field leaves it unchanged.
     */
    @SerializedName("access_token")
    private String accessToken;

    /**
     * Stays null when the JSON has no refresh_token key.
     */
    @SerializedName("refresh_token")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
