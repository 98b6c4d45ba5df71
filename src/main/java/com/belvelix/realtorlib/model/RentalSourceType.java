/*
 * Maps the rental source string to an enum, which PropertyDetail uses to choose advertisers.
 */
package com.belvelix.realtorlib.model;

import com.belvelix.realtorlib.util.UnknownDataException;

public enum RentalSourceType {

    MLS("mls"),
    COMMUNITY("community"),
    UNIT("unit_rental"),
;

    private String mParamValue;

    private RentalSourceType(String paramValue) {
        mParamValue = paramValue;
    }

    /**
     * Matches case-insensitively, so "UNIT_RENTAL" gives UNIT; null or unknown input throws
     * instead of returning null.
     */
    public static RentalSourceType findByValue(final String val) throws UnknownDataException {
        for (final RentalSourceType entry : RentalSourceType.values()) {
            if (entry.mParamValue.equalsIgnoreCase(val)) {
                return entry;
            }
        }
        throw new UnknownDataException("bad rental source type value: [" + val + "]");
    }
}
