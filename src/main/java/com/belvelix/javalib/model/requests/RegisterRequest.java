/*
 * Holds the fields of a registration payload: email, password, marketing opt-in and device push
 * token, renamed to snake_case keys through Gson annotations.
 */
package com.belvelix.javalib.model.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class RegisterRequest implements Serializable {

    final String email;
    final String password;
    @SerializedName(value = "marketing_emails")
    final boolean marketingEmails;
    @SerializedName(value = "device_push_token")
    final String devicePushToken;

    /**
     * marketingEmails arrives boxed but is stored in a primitive, so a null argument throws
     * NullPointerException on unboxing; callers must pass true or false.
     */
    public RegisterRequest(String email, String password, Boolean marketingEmails, String devicePushToken) {
        this.email = email;
        this.password = password;
        this.marketingEmails = marketingEmails;
        this.devicePushToken = devicePushToken;
    }

}
