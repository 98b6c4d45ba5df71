/*
 * Names how the app was launched, either by push notification or by deep link, each mapped to the
 * lowercase string that getSource returns.
 */
package com.belvelix.realtor_core.network.moveanalytictracking;

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;

public enum AppLaunchSource implements TrackingEnum {
    PUSH_NOTIFICATION("push_notification"),
    DEEP_LINK("deep_link");

    private final String mLaunchSource;

    AppLaunchSource(String source) {
        mLaunchSource = source;
    }

    public String getSource() {
        return mLaunchSource;
    }
}
