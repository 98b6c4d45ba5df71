/*
 * Lists the fields that search results can be sorted by; SearchSortOption pairs one of them with a
 * direction.
 */
package com.obdato.functional.search_business.domain.model

enum class SearchSortField {
    ACTIVE_LISTING_COUNT,
    AVAILABILITY_DATE,
    BATHS,
    BEDS,
    COMMUNITY_PRICE_PER_LEAD,
    COMPLETENESS,
    CONTRACT_DATE,
    HOME_PHRASES_SCORE,
    HOME_TYPE,
    LAST_STATUS_CHANGE_DATE,
    LAST_UPDATE_DATE,
    LIST_DATE,
    LIST_PRICE,
    LISTING_ID,
    LOT_SQFT,
    MOVE_IN_DATE,
    NHC_YEAR_BUILT_SORT_TIER,
    OPEN_HOUSE_DATE,
    PENDING_DATE,
    PHOTO_COUNT,
    PRICE_REDUCED_DATE,
    PRIORITY_SCORE,
    PROP_TYPE,
    REVENUE_PER_LEAD,
    SOLD_DATE,
    SOLD_DATE_UNSUPPRESSED,
    SOLD_PRICE,
    SOLD_PRICE_UNSUPPRESSED,
    SPONSORED_AD_TIER,
    SQFT,
    TARGET_LOCATION,
    WHEN_INDEXED,
    YEAR_BUILT,
    /**
     * A SearchSortOption built without a field sorts by UNKNOWN.
     */
    UNKNOWN // Default
}
