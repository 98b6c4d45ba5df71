package com.belvelix.realtor.search.quickfilter;

/**
 * The values a quick filter dialog edits, in its own scale: beds count one above the criteria
 * (0 is any, 1 studio), prices 0 for no bound, and one flag per property type checkbox.
 */
public class SearchParams {
    public int minBeds;
    public int maxBeds;
    public int baths;
    public long minPrice;
    public long maxPrice;
    public boolean promotionPresent;
    public boolean[] propertyTypeValues;
}
