/*
 * Request body for email login or sign-up. It adds the email, the password and the marketing
 * opt-in flag to the device, version, model and member fields of GuestUserRequestData, and Gson
 * writes them under the keys given in the annotations.
 */
package com.belvelix.javalib.model.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginSignUpRequest extends GuestUserRequestData implements Serializable {
    @SerializedName("email")
    private final String mEmail;
    @SerializedName("password")
    private final String mPassword;
    /**
     * A primitive boolean, so Gson always writes this key as true or false and never leaves it out
     * as null.
     */
    @SerializedName("marketing_emails_optin")
    private final boolean mMarketingEmailsOptIn;

    public LoginSignUpRequest(String deviceId, String versionName, String deviceModel, String email, String password, boolean marketingEmailsOptIn, String memberId) {
        super(deviceId, versionName, deviceModel, memberId);
        mEmail = email;
        mPassword = password;
        mMarketingEmailsOptIn = marketingEmailsOptIn;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getPassword() {
        return mPassword;
    }

    public boolean isMarketingEmailsOptIn() {
        return mMarketingEmailsOptIn;
    }
}
