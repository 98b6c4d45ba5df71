/*
 * Gson request body for email sign-up that uses the same password grant_type as sign-in, and also
 * sends the marketing opt-in flag and a point_of_entry chosen by the caller.
 */
package com.obdato.functional.authentication.data.net.model.request

import com.google.gson.annotations.SerializedName

data class SignUpPasswordGrantRequest(
    @SerializedName("email_address") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("marketing_emails") val marketingEmailsOptIn: Boolean,
    @SerializedName("point_of_entry") val pointOfEntry: String
) {
    @SerializedName("grant_type") val grantType = "password"
    /**
     * sign_up is sent as the string allowed, not as a boolean, and the registration fields below
     * it are also fixed.
     */
    @SerializedName("sign_up") val signUpAllowed = "allowed"
    @SerializedName("registration_type") val registrationType = "email_signup"
    @SerializedName("registration_source") val registrationSource = "rdc"
}
