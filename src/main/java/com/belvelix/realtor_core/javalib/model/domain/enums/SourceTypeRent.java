/*
 * Rental source kinds, with a parser that matches the exact constant name.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

public enum SourceTypeRent {
    mls,
    community,
    unit_rental;

    /**
     * toString is not overridden, so it returns the constant name; the match is case-sensitive,
     * and "MLS", null or unknown text all return null.
     */
    public static SourceTypeRent fromString(String value) {
        if (value == null) {
            return null;
        }
        for (SourceTypeRent type : values()) {
            if (type.toString().equals(value)) {
                return type;
            }
        }
        return null;
    }
}
