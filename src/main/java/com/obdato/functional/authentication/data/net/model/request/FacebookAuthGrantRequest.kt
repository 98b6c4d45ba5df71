/*
 * Gson request body that sends a Facebook access token as access_token.
 */
package com.obdato.functional.authentication.data.net.model.request

import com.google.gson.annotations.SerializedName

data class FacebookAuthGrantRequest(
    @SerializedName("access_token") val facebookToken: String
) {
    /**
     * The grant_type and app values are fixed, so every instance serializes the same two
     * constants.
     */
    @SerializedName("grant_type") val grantType = "provider_facebook_access_token"
    @SerializedName("app") val app = "mobile"
}
