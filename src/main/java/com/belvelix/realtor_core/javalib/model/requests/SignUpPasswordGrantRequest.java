/*
 * Gson turns this into the sign-up body. Four fields are fixed strings; the constructor fills the
 * email, password, marketing opt-in and point of entry from the caller. The SerializedName keys
 * give the JSON names, so a renamed field does not change the body.
 */
package com.belvelix.realtor_core.javalib.model.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body for email/password sign-up. grant_type, sign_up, registration_type and registration_source
 * are constants sent with every sign-up.
 */
public class SignUpPasswordGrantRequest implements Serializable {

    @SerializedName("grant_type")
    private final String mGrantType = "password";

    @SerializedName("sign_up")
    private final String mSignUpAllowed = "allowed";

    @SerializedName("registration_type")
    private final String mRegistrationType = "email_signup";

    @SerializedName("registration_source")
    private final String mRegistrationSource = "rdc";

    @SerializedName("email_address")
    private final String mEmail;

    @SerializedName("password")
    private final String mPassword;

    /**
     * A primitive, so the body always carries marketing_emails as true or false, never as a
     * missing value.
     */
    @SerializedName("marketing_emails")
    private final boolean mMarketingEmailsOptIn;

    @SerializedName("point_of_entry")
    private final String mPointOfEntry;

    /**
     * Stores each argument as given, with no checks, so a null email or password is sent as it is.
     */
    public SignUpPasswordGrantRequest(String email, String password, boolean marketingEmailsOptIn, String pointOfEntry) {
        mEmail = email;
        mPassword = password;
        mMarketingEmailsOptIn = marketingEmailsOptIn;
        mPointOfEntry = pointOfEntry;
    }
}
