/*
 * Builds the device-token payload keyed by member id, where each member maps to a holder whose
 * android list carries exactly one push token.
 */
package com.belvelix.javalib.model.requests.notification;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Object used to send the device token to MAPI.
 */
public class SetDeviceToken {

    public @SerializedName(value="app_name")
    String app_name;

    @SerializedName(value = "push")
    Map<String, MemberToken> memberTokens;


    /**
     * @param memberIdTokens memberIDs as the key, value is the ANDROID push token
     */
    public SetDeviceToken(String app_name, Map<String, String> memberIdTokens) {
        this.app_name = app_name;
        // The map is rebuilt from the argument, so later changes to the caller's map are not seen.
        // A null argument throws NullPointerException at entrySet.
        memberTokens = new HashMap<String, MemberToken>();
        for (Map.Entry<String, String> entry : memberIdTokens.entrySet()) {
            // Example: {"m1": "t1"} becomes push {"m1": {"android": ["t1"]}}; a null token still
            // yields a one-element list holding null.
            memberTokens.put(entry.getKey(), new MemberToken(entry.getValue()));
        }

    }


    /**
     * Inner, not static, so instances are created only through an enclosing SetDeviceToken, as the
     * constructor above does.
     */
    public class MemberToken {
        @SerializedName(value = "android")
        List<String> androidTokens;

        public MemberToken(String androidToken) {
            androidTokens = new ArrayList<String>();
            androidTokens.add(androidToken);
        }
    }
}
