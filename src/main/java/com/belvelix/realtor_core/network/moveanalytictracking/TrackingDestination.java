/*
 * Lists two tracking destinations, each with the lowercase string that getDestination returns, for
 * use wherever a TrackingEnum is expected.
 */
package com.belvelix.realtor_core.network.moveanalytictracking;

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;

public enum TrackingDestination implements TrackingEnum {
    SEGMENT("segment"),
    SEGMENT_MAPI("segment_mapi");

    private final String mDestination;

    TrackingDestination(String destination) {
        this.mDestination = destination;
    }

    public String getDestination() {
        return mDestination;
    }
}
