/*
 * Gson request body for password sign-in, serializing email as email_address and password
 * alongside the fixed grant_type.
 */
package com.obdato.functional.authentication.data.net.model.request

import com.google.gson.annotations.SerializedName

data class SignInPasswordGrantRequest(
    @SerializedName("email_address") val email: String,
    @SerializedName("password") val password: String
) {
    @SerializedName("grant_type") val grantType = "password"
}
