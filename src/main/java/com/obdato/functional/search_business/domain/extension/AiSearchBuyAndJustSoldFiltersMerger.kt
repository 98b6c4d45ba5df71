/*
 * Merges an incoming buy-and-just-sold filter set into an existing one. If either side is null,
 * the other is returned. Ranges go through AiSearchMergerUtil.mergeRange and feature lists through
 * unionDedup, while scalars prefer the incoming non-null value.
 */
package com.obdato.functional.search_business.domain.extension

import com.obdato.functional.search_business.domain.model.SearchBuyAndJustSoldFilters
import com.obdato.functional.search_business.utils.AiSearchMergerUtil

fun SearchBuyAndJustSoldFilters?.mergeBuyAndJustSoldFilters(
    filters: SearchBuyAndJustSoldFilters?
): SearchBuyAndJustSoldFilters? {

    // The null checks come first so the rest can read both sides' fields without safe calls; when
    // both sides are null the result is null.
    if (this == null) return filters
    if (filters == null) return this

    val mergedLotSize = AiSearchMergerUtil.mergeRange(
        this.lotSizeMin, this.lotSizeMax,
        filters.lotSizeMin, filters.lotSizeMax
    )

    val mergedAge = AiSearchMergerUtil.mergeRange(
        this.minAge, this.maxAge,
        filters.minAge, filters.maxAge
    )

    // copy keeps every field of this that is not named here. A null feature list on this side is
    // passed to unionDedup as empty, and each scalar keeps this side's value only when the
    // incoming one is null.
    return this.copy(
        // lot size
        lotSizeMin = mergedLotSize.first,
        lotSizeMax = mergedLotSize.second,

        // age
        minAge = mergedAge.first,
        maxAge = mergedAge.second,

        // list union
        homeFeatures = AiSearchMergerUtil.unionDedup(
            this.homeFeatures ?: emptyList(),
            filters.homeFeatures
        ),
        lotFeatures = AiSearchMergerUtil.unionDedup(
            this.lotFeatures ?: emptyList(),
            filters.lotFeatures
        ),
        communityFeatures = AiSearchMergerUtil.unionDedup(
            this.communityFeatures ?: emptyList(),
            filters.communityFeatures
        ),

        // scalar override — take non-null override
        expandedRadius = filters.expandedRadius ?: this.expandedRadius,

        // take non-null override
        stories = filters.stories ?: this.stories,
        garageSpaces = filters.garageSpaces ?: this.garageSpaces,
    )
}
