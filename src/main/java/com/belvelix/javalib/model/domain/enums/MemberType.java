/*
 * Membership kinds parsed case-insensitively from a name; null or unmatched input falls back to
 * unknown rather than null.
 */
package com.belvelix.javalib.model.domain.enums;

public enum MemberType {
    guest,
    registered,
    unknown;

    public static MemberType getMemberTypeFromValue(String name) {
        for (MemberType memberType : MemberType.values()) {
            if (memberType.name().equalsIgnoreCase(name)) {
                return memberType;
            }
        }

        return unknown;
    }
}
