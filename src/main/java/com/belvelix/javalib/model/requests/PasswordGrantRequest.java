/*
 * Request body for an OAuth 2.0 password grant, holding a username and password plus a grant_type
 * that is always "password". Gson writes the three fields under the keys given in the annotations.
 */
package com.belvelix.javalib.model.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PasswordGrantRequest implements Serializable {
    private static final String PASSWORD_GRANT_TYPE = "password";
    @SerializedName("username")
    private final String mUserName;

    @SerializedName("password")
    private final String mPassword;

    @SerializedName("grant_type")
    private final String mGrantType;

    public PasswordGrantRequest(String userName, String password) {
        // The grant type is fixed at construction, so callers cannot request any other grant with
        // this class.
        mGrantType = PASSWORD_GRANT_TYPE;
        mUserName = userName;
        mPassword = password;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getGrantType() {
        return PASSWORD_GRANT_TYPE;
    }
}
