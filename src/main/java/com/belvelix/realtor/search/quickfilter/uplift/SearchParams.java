package com.belvelix.realtor.search.quickfilter.uplift;

/**
 * The values a quick filter dialog edits, in its own scale: beds count one above the criteria
 * (0 is any, 1 studio), prices 0 for no bound, and one flag per property type checkbox.
 */
class SearchParams {
    int minBeds;
    int maxBeds;
    int baths;
    long minPrice;
    long maxPrice;
    boolean promotionPresent;
    boolean[] propertyTypeValues;
}
