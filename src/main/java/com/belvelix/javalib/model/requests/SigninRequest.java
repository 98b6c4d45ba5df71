/*
 * Holds a password and a device push token for sign-in; the token is written under the
 * device_push_token key by Gson.
 */
package com.belvelix.javalib.model.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class SigninRequest  implements Serializable {

    final String password;
    @SerializedName(value = "device_push_token")
    final String devicePushToken;

    /**
     * Neither value is checked here, so null is stored as given.
     */
    public SigninRequest(String password, String devicePushToken) {
        this.password = password;
        this.devicePushToken = devicePushToken;
    }
}
