package com.belvelix.realtor.search.quickfilter;

/**
 * The quick filter dialogs of the results screen's filter bar.
 */
public enum QuickFilter {
    PRICE,
    PROPERTY_TYPE,
    BED_BATH
}
