/*
 * Maps the property status string in JSON to an enum; Gson uses the SerializedName value, and
 * fromRawValue matches the same string.
 */
package com.belvelix.realtorlib.model;

import com.google.gson.annotations.SerializedName;

public enum PropertyStatus {
    
    @SerializedName("for_rent")
    RENTAL("for_rent");

    private final String rawValue;

    private PropertyStatus(final String rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Matches case-sensitively; unknown or null input returns null.
     */
    public static PropertyStatus fromRawValue(final String rawValue) {
        for (final PropertyStatus candidate : PropertyStatus.values()) {
            if (candidate.rawValue.equals(rawValue)) {
                return candidate;
            }
        }
        return null;
    }
}
