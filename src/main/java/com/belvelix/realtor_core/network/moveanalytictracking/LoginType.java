/*
 * Pairs each login type with the string reported to analytics. getLoginType returns that string,
 * which need not match name(), so callers report it rather than the constant name.
 */
package com.belvelix.realtor_core.network.moveanalytictracking;

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;

/**
 * Enumeration of pre-determined login type values for analytics tracking.
 */
public enum LoginType implements TrackingEnum {

    REGISTERED_USER("registered_user"),
    FACEBOOK_SIGN_UP("facebook_signup");

    private final String mLoginType;

    private LoginType(String loginType) {
        mLoginType = loginType;
    }

    public String getLoginType() {
        return mLoginType;
    }
}
