/*
 * Lists branding kinds; fromStringToEnum compares the text to each constant name ignoring case and
 * returns unknown for null or unmatched input, so "Broker" gives broker.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

public enum BrandingType {
    agent,
    broker,
    builder,
    community,
    corporation,
    management,
    office,
    unknown;

    public static BrandingType fromStringToEnum(String type) {
        for (BrandingType value : BrandingType.values()) {
            if (value.name().equalsIgnoreCase(type)) {
                return value;
            }
        }
        return unknown;
    }
}
