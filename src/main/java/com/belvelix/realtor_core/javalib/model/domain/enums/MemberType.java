/*
 * Member kinds; getMemberTypeFromValue matches constant names ignoring case and returns unknown
 * for null or unmatched text, so "Guest" gives guest.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

public enum MemberType {
    guest,
    registered,
    unknown;

    public static MemberType getMemberTypeFromValue(String type) {
        for (MemberType value : MemberType.values()) {
            if (value.name().equalsIgnoreCase(type)) {
                return value;
            }
        }
        return unknown;
    }

}
