package com.belvelix.realtor_core.javalib.model.webclientmappings;

import com.belvelix.realtor_core.javalib.model.SortStyle;

/**
 * Sorts as search links write them: "sby-N" for sale and sold searches, "rntsby-N" for rentals,
 * and the words "luxury" (highest price first) and "affordable" (lowest price first).
 */
public class SortLookup {
    private static final String SORT_BY = "sby-";
    private static final String RENTALS_SORT_BY = "rntsby-";
    private static final String LUXURY = "luxury";
    private static final String AFFORDABLE = "affordable";

    /** Index N of "sby-N"; index 0 is unused. */
    private static final SortStyle[] SALE_CODES = {
            null,
            SortStyle.RELEVANCE,
            SortStyle.CREATE_DATE_DESC,
            SortStyle.PRICE_ASC,
            SortStyle.PRICE_DESC,
            null,
            SortStyle.OPEN_HOUSE_DESC,
            SortStyle.PRICE_REDUCED_DATE,
            SortStyle.LARGEST_SQFT,
            SortStyle.NUM_PHOTOS_DESC,
    };

    /** Index N of "rntsby-N"; index 0 is unused. */
    private static final SortStyle[] RENTAL_CODES = {
            null,
            SortStyle.BEST_MATCH_DESC,
            SortStyle.CREATE_DATE_DESC,
            SortStyle.PRICE_ASC,
            SortStyle.PRICE_DESC,
            SortStyle.NUM_PHOTOS_DESC,
    };

    /** The sort a link segment names, or null when it names none. */
    public static SortStyle getSortStyleForClient(String segment) {
        if (segment == null) {
            return null;
        }
        if (segment.startsWith(RENTALS_SORT_BY)) {
            return byCode(RENTAL_CODES, segment.substring(RENTALS_SORT_BY.length()));
        }
        if (segment.startsWith(SORT_BY)) {
            return byCode(SALE_CODES, segment.substring(SORT_BY.length()));
        }
        if (segment.contains(LUXURY)) {
            return SortStyle.PRICE_DESC;
        }
        if (segment.contains(AFFORDABLE)) {
            return SortStyle.PRICE_ASC;
        }
        return null;
    }

    /** The link segment for a request's sort value ("sby-N"), or null when links have none. */
    public static String getSortForUrl(String paramValue) {
        for (int i = 1; i < SALE_CODES.length; i++) {
            if (SALE_CODES[i] != null && SALE_CODES[i].getParamValue().equalsIgnoreCase(paramValue)) {
                return SORT_BY + i;
            }
        }
        for (int i = 1; i < RENTAL_CODES.length; i++) {
            if (RENTAL_CODES[i].getParamValue().equalsIgnoreCase(paramValue)) {
                return RENTALS_SORT_BY + i;
            }
        }
        return null;
    }

    private static SortStyle byCode(SortStyle[] codes, String code) {
        try {
            int index = Integer.parseInt(code.trim());
            return index > 0 && index < codes.length ? codes[index] : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
