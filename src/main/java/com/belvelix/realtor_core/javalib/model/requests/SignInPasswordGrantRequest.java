/*
 * Holds an email-and-password sign-in body for Gson. The constructor sets the grant type to
 * "password", and getGrantType returns that same literal rather than reading the field.
 */
package com.belvelix.realtor_core.javalib.model.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignInPasswordGrantRequest implements Serializable {

    @SerializedName("grant_type")
    private final String mGrantType;
    
    @SerializedName("email_address")
    private final String mEmail;
    
    @SerializedName("password")
    private final String mPassword;

    public SignInPasswordGrantRequest(String email, String password) {
        this.mGrantType = "password";
        this.mEmail = email;
        this.mPassword = password;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getGrantType() {
        return "password";
    }

    public String getPassword() {
        return mPassword;
    }
}
