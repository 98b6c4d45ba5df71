/*
 * Maps lowercase wire strings to advertiser kinds. findByValue() scans the constants, compares
 * ignoring case, and returns null on no match or null input. toString() gives back the wire
 * string, so the two round-trip.
 */
package com.belvelix.realtor_core.javalib.model.domain.agent;

public enum AdvertiserType {
    AGENT("agent"),
    OFFICE("office"),
    BROKER("broker"),
    COMMUNITY("community"),
    MANAGEMENT("management"),
    UNIT_RENTAL("rentalunit"),
    SELLER("seller"),
    BUILDER("builder");

    private String mParamValue;

    AdvertiserType(String value) {
        mParamValue = value;
    }

    public static AdvertiserType findByValue(String value) {
        for (AdvertiserType member : AdvertiserType.values()) {
            if (member.mParamValue.equalsIgnoreCase(value)) {
                return member;
            }
        }

        return null;
    }

    @Override
    public String toString() {
        return mParamValue;
    }
}
