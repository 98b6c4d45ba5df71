/*
 * Names how a user signed in, as two constants whose constructor stores the string that getValue
 * returns, for example "facebook_signup".
 */
package com.belvelix.realtor_core.models.moveanalytictracking;

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;

public enum LoginType implements TrackingEnum {
    REGISTERED_USER("registered_user"),
    FACEBOOK_SIGN_UP("facebook_signup");

    private final String value;

    LoginType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
