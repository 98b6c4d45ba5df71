/*
 * Names the analytics destinations; the enum declares a single constant, whose constructor stores
 * the lowercase string that getValue returns.
 */
package com.belvelix.realtor_core.models.moveanalytictracking;

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;

public enum AnalyticTrackingDestination implements TrackingEnum {
    SEGMENT("segment");

    private final String value;

    AnalyticTrackingDestination(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
