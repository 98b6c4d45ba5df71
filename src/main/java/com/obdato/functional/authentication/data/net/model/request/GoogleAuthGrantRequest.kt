package com.obdato.functional.authentication.data.net.model.request

import com.google.gson.annotations.SerializedName

/** Request model to communicate a google ID token and the client ID used to generate that token */
data class GoogleAuthGrantRequest(
    @SerializedName("google_token") val googleToken: String,
    @SerializedName("google_client_id") val googleClientId: String
) {
    /**
     * Constant grant type sent with both tokens; declared in the body, so equals and copy ignore
     * it.
     */
    @SerializedName("grant_type") val grantType = "provider_google_id_token"
}
