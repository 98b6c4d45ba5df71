/*
 * Request body for signing in with a Google token: Gson adds this token under "google_token_id" to
 * the device, version, model and member fields passed to GuestUserRequestData.
 */
package com.belvelix.javalib.model.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoogleSignInRequest extends GuestUserRequestData implements Serializable {
    @SerializedName("google_token_id")
    private final String mGoogleTokenId;

    public GoogleSignInRequest(String deviceId, String versionName, String deviceModel, String googleTokenId, String memberId) {
        super(deviceId, versionName, deviceModel, memberId);
        mGoogleTokenId = googleTokenId;
    }

    public String getGoogleTokenId() {
        return mGoogleTokenId;
    }
}
