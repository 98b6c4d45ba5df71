/*
 * Tells how the app was launched, as one of two constants, each mapped by its constructor to the
 * snake_case string that getValue returns.
 */
package com.belvelix.realtor_core.models.moveanalytictracking;

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;

public enum AppLaunchSource implements TrackingEnum {
    PUSH_NOTIFICATION("push_notification"),
    DEEP_LINK("deep_link");

    private final String value;

    AppLaunchSource(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
