/*
 * Holds fixed SortStyle lists for each kind of search, such as for-sale, rental, sold,
 * radius-based, saved, recent and contacted listings. It also holds one process-wide "session"
 * sort style. Each list getter builds a new array on every call, so a caller can change its copy
 * without affecting other callers. The session style is a plain static field, written by
 * setSessionSortStyle and read by the two getSessionSortStyle overloads. It starts as null until
 * something sets it.
 */
package com.belvelix.realtor.search.sort;

import com.belvelix.realtor_core.javalib.model.SortStyle;

public abstract class AbstractSortStyleOptions {

    /**
     * Shared by every caller in the process. It has no synchronization and is null until
     * setSessionSortStyle runs.
     */
    private static SortStyle gSessionSortStyle;

    public static SortStyle[] getBrazeNotificationSortOptions() {
        // Building a new array each time means changes to one caller's array never leak into
        // another caller's list.
        return new SortStyle[]{
                SortStyle.PRICE_DESC,
                SortStyle.PRICE_ASC,
                SortStyle.NUM_PHOTOS_DESC,
                SortStyle.CREATE_DATE_DESC,
                SortStyle.OPEN_HOUSE_DESC
        };
    }

    public static SortStyle[] getContactedListingsSortOptions() {
        return new SortStyle[]{
                SortStyle.PRICE_DESC,
                SortStyle.PRICE_ASC,
                SortStyle.NUM_PHOTOS_DESC,
                SortStyle.CREATE_DATE_DESC,
                SortStyle.OPEN_HOUSE_DESC,
                SortStyle.CONTACTED_DATE_DESC
        };
    }

    public static SortStyle[] getForSaleSortOptions() {
        // The for-sale list has the most entries, eight. It is the only list with LARGEST_SQFT and
        // PRICE_REDUCED_DATE.
        return new SortStyle[]{
                SortStyle.PRICE_DESC,
                SortStyle.PRICE_ASC,
                SortStyle.NUM_PHOTOS_DESC,
                SortStyle.CREATE_DATE_DESC,
                SortStyle.RELEVANCE,
                SortStyle.OPEN_HOUSE_DESC,
                SortStyle.LARGEST_SQFT,
                SortStyle.PRICE_REDUCED_DATE
        };
    }

    public static SortStyle[] getMlsIdSortOptions() {
        return new SortStyle[]{
                SortStyle.PRICE_DESC,
                SortStyle.PRICE_ASC,
                SortStyle.NUM_PHOTOS_DESC,
                SortStyle.CREATE_DATE_DESC,
                SortStyle.OPEN_HOUSE_DESC
        };
    }

    public static SortStyle[] getRadiusSortOptions() {
        // This matches the for-sale list up to OPEN_HOUSE_DESC, then adds CLOSE_TO_ORIGIN_ASC in
        // place of the square-footage and price-reduction options.
        return new SortStyle[]{
                SortStyle.PRICE_DESC,
                SortStyle.PRICE_ASC,
                SortStyle.NUM_PHOTOS_DESC,
                SortStyle.CREATE_DATE_DESC,
                SortStyle.RELEVANCE,
                SortStyle.OPEN_HOUSE_DESC,
                SortStyle.CLOSE_TO_ORIGIN_ASC
        };
    }

    public static SortStyle[] getRecentListingsSortOptions() {
        return new SortStyle[]{
                SortStyle.PRICE_DESC,
                SortStyle.PRICE_ASC,
                SortStyle.NUM_PHOTOS_DESC,
                SortStyle.CREATE_DATE_DESC,
                SortStyle.OPEN_HOUSE_DESC,
                SortStyle.VIEW_DATE_DESC
        };
    }

    public static SortStyle[] getRentalRadiusSortOptions() {
        // The two rental lists put BEST_MATCH_DESC first and leave out OPEN_HOUSE_DESC and
        // RELEVANCE.
        return new SortStyle[]{
                SortStyle.BEST_MATCH_DESC,
                SortStyle.PRICE_DESC,
                SortStyle.PRICE_ASC,
                SortStyle.NUM_PHOTOS_DESC,
                SortStyle.CREATE_DATE_DESC,
                SortStyle.CLOSE_TO_ORIGIN_ASC
        };
    }

    public static SortStyle[] getRentalSortOptions() {
        return new SortStyle[]{
                SortStyle.BEST_MATCH_DESC,
                SortStyle.PRICE_DESC,
                SortStyle.PRICE_ASC,
                SortStyle.NUM_PHOTOS_DESC,
                SortStyle.CREATE_DATE_DESC
        };
    }

    public static SortStyle[] getSavedListingsSortOptions() {
        return new SortStyle[]{
                SortStyle.PRICE_DESC,
                SortStyle.PRICE_ASC,
                SortStyle.NUM_PHOTOS_DESC,
                SortStyle.CREATE_DATE_DESC,
                SortStyle.OPEN_HOUSE_DESC,
                SortStyle.SAVE_DATE_DESC
        };
    }

    /**
     * Returns null until a style has been set. Use the overload that takes a default when a
     * non-null value is needed.
     */
    public static SortStyle getSessionSortStyle() {
        return AbstractSortStyleOptions.gSessionSortStyle;
    }

    public static SortStyle[] getSoldRadiusSortOptions() {
        // Sold searches offer only price ordering. The radius variant also adds
        // CLOSE_TO_ORIGIN_ASC.
        return new SortStyle[]{
                SortStyle.PRICE_DESC,
                SortStyle.PRICE_ASC,
                SortStyle.CLOSE_TO_ORIGIN_ASC
        };
    }

    public static SortStyle[] getSoldSortOptions() {
        return new SortStyle[]{
                SortStyle.PRICE_DESC,
                SortStyle.PRICE_ASC
        };
    }

    /**
     * Passing null clears the session style, so later calls to the defaulting overload return
     * their default again.
     */
    public static void setSessionSortStyle(SortStyle sortStyle) {
        AbstractSortStyleOptions.gSessionSortStyle = sortStyle;
    }

    /**
     * Binds the SessionSortStyle to the default
     *
     * @param defaultSortStyle the default sort style
     * @return SortStyle \w default
     */
    public static SortStyle getSessionSortStyle(SortStyle defaultSortStyle) {
        // For example, with no session style set, getSessionSortStyle(PRICE_ASC) returns
        // PRICE_ASC. After setSessionSortStyle(PRICE_DESC), the same call returns PRICE_DESC.
        SortStyle sortStyle = getSessionSortStyle();
        if (sortStyle != null) {
            return sortStyle;
        }
        return defaultSortStyle;
    }
}
