/*
 * Property types parsed case-insensitively from strings, falling back to other for null or
 * unmatched input. getDisplayName uses a fixed table for seven types and capitalises the
 * identifier for the rest, and getQuickFilterDisplayName shortens that label.
 */
package com.belvelix.javalib.model.domain.enums;

import java.util.Locale;

public enum PropertyType {
    mapi_condo_townhome,
    condo_townhome,
    community,
    apartment,
    duplex_triplex,
    single_family,
    condo,
    condos,
    scondo,
    multi_family,
    coop,
    co_op,
    townhouse,
    townhome,
    cond_op,
    mobile,
    farm,
    land,
    other;

    public static final PropertyType[] propertyTypeValues = values();

    public static PropertyType getPropertyTypeFromValue(String name) {
        for (PropertyType type : propertyTypeValues) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }

        return other;
    }

    public String getDisplayName() {
        // Parallel arrays: the key at index i maps to the label at index i, so both must be edited
        // together and keep equal length.
        PropertyType[] typeMapKeys = new PropertyType[] {
            duplex_triplex,
            farm,
            mapi_condo_townhome,
            condo_townhome,
            multi_family,
            single_family,
            townhome
        };

        String[] typeMapValues = new String[] {
            "Duplex/Triplex Home",
            "Farms/Ranches",
            "Condo/Townhouse",
            "Condo/Townhouse",
            "Multi-Family Home",
            "Single Family Home",
            "Townhouse"
        };

        for (int i = 0; i < typeMapKeys.length; i++) {
            if (typeMapKeys[i].equals(this)) {
                return typeMapValues[i];
            }
        }

        // Fallback for types not in the table, e.g. co_op gives "Co-op" and land gives "Land".
        String propertyTypeString = name();
        return (propertyTypeString.substring(0, 1).toUpperCase(Locale.US) + propertyTypeString.substring(1)).replace("_", "-");
    }

    public String getQuickFilterDisplayName() {
        // For example, single_family becomes "Single Family", townhome becomes "Townhome", farm
        // becomes "Farm" and condo_townhome becomes "Condo/Townhome".
        return getDisplayName()
                .replace(" Home", "")
                .replace("Townhouse", "Townhome")
                .replace("Farms/Ranches", "Farm");
    }
}
