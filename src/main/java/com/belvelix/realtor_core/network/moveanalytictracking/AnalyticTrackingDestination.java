/*
 * Lists analytics destinations as tracking enums, each holding the string returned by
 * getDestination; the only one is SEGMENT, with the value "segment".
 */
package com.belvelix.realtor_core.network.moveanalytictracking;

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;

public enum AnalyticTrackingDestination implements TrackingEnum {

    SEGMENT("segment");

    private final String mDestination;

    AnalyticTrackingDestination(String destination) {
        this.mDestination = destination;
    }

    public String getDestination() {
        return mDestination;
    }
}
