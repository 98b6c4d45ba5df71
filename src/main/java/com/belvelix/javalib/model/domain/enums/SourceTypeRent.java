package com.belvelix.javalib.model.domain.enums;

/**
 * Defines the list of source type used to describe a rental listing.
 */
public enum SourceTypeRent {
    mls,
    community,
    unit_rental;

    /**
     * @return {@link SourceTypeRent} for the corresponding string, or null if string is null or
     *         does not match any of the values.
     */
    public static SourceTypeRent fromString(String string) {
        // The match below is case-sensitive, unlike most lookups in this package.
        if (string == null) {
            return null;
        }

        for (SourceTypeRent type : values()) {
            if (type.toString().equals(string)) {
                return type;
            }
        }

        return null;
    }
}
