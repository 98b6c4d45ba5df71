/*
 * Listing statuses, each flagged saveable or not, with two lookups: one collapses any status to
 * for_sale, for_rent or not_for_sale for tracking, the other parses a string case-insensitively
 * with a few aliases.
 */
package com.belvelix.javalib.model.domain.enums;

import com.google.gson.annotations.SerializedName;

public enum PropertyStatus {
    for_sale(true),
    for_rent(true),
    ready_to_build(true),
    unknown(false),
    /**
     * Gson reads either "recently_sold" or "sold" from JSON into this constant and writes it back
     * as "recently_sold".
     */
    @SerializedName(value = "recently_sold", alternate = "sold")
    recently_sold(false),
    just_taken_off_market(false),
    not_for_sale(false),
    off_market(false);

    /**
     * Built once so lookups do not allocate the fresh array that each values() call returns.
     */
    public static final PropertyStatus[] propertyStatusValues = values();

    private boolean mIsSaveable;

    PropertyStatus(boolean isSaveable) {
        mIsSaveable = isSaveable;
    }

    public static String getPropertyStatusForTracking(PropertyStatus propertyStatus) {
        if (null == propertyStatus) {
            return null;
        }

        switch (propertyStatus) {
            case for_rent:
                return PropertyStatus.for_rent.name();
            case for_sale:
                return PropertyStatus.for_sale.name();

            // anything that isn't for rent or for sale is tracked as not for sale
            default:
                return PropertyStatus.not_for_sale.name();
        }
    }

    public static PropertyStatus getPropertyStatusFromValue(String name) {
        for (PropertyStatus status : propertyStatusValues) {
            if (status.name().equalsIgnoreCase(name)) {
                return status;
            } else if ("sold".equalsIgnoreCase(name)) {
                return PropertyStatus.recently_sold;
            } else if ("active".equalsIgnoreCase(name)) {
                return PropertyStatus.ready_to_build;
            } else if ("other".equalsIgnoreCase(name)) {
                return PropertyStatus.off_market;
            }
        }

        return unknown;
    }

    public boolean isSaveable() {
        return mIsSaveable;
    }
}
