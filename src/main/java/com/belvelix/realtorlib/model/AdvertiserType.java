/*
 * Maps the advertiser type strings received from the server to enum constants, each holding its
 * raw string.
 */
package com.belvelix.realtorlib.model;

import com.belvelix.realtorlib.util.UnknownDataException;

public enum AdvertiserType {
    AGENT("agent"),
    OFFICE("office"),
    COMMUNITY("community"),
    MANAGEMENT("management"),
    UNIT_RENTAL("rentalunit"),
    BUILDER("builder");

    private String mParamValue;

    private AdvertiserType(String paramValue) {
        this.mParamValue = paramValue;
    }

    /**
     * Compares ignoring case, so "Agent" gives AGENT; null or any unmatched value throws
     * UnknownDataException naming the value.
     */
    public static AdvertiserType findByValue(String val) throws UnknownDataException {

        for (AdvertiserType type : AdvertiserType.values()) {
            if (type.mParamValue.equalsIgnoreCase(val)) {
                return type;
            }
        }

        throw new UnknownDataException("bad advertiser type value: [" + val + "]");
    }

}
