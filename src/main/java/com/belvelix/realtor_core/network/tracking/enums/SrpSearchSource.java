/*
 * Declares no constants, so values() is empty and the constructor and toString are never reached.
 */
package com.belvelix.realtor_core.network.tracking.enums;

public enum SrpSearchSource implements TrackingEnum {
    ;
    private final String mSourceType;

    SrpSearchSource(String s) {
        this.mSourceType = s;
    }

    @Override
    public String toString() {
        return this.mSourceType;
    }
}
