/*
 * Merges the shared price, bedroom, bathroom and home-size filters of two searches. Each min/max
 * pair goes through AiSearchMergerUtil.mergeRange, and the incoming side overrides the remaining
 * fields only when it carries something. Null inputs return before any range work.
 */
package com.obdato.functional.search_business.domain.extension

import com.obdato.functional.search_business.domain.model.SearchFiltersCommon
import com.obdato.functional.search_business.utils.AiSearchMergerUtil

fun SearchFiltersCommon?.mergeFiltersCommon(common: SearchFiltersCommon?): SearchFiltersCommon? {

    if (this == null) return common
    // A null incoming section returns null; a null existing section returns the incoming one as
    // is.
    if (common == null) return null

    val priceResult = AiSearchMergerUtil.mergeRange(
        this.priceMin, this.priceMax,
        common.priceMin, common.priceMax
    )

    val bedsResult = AiSearchMergerUtil.mergeRange(
        this.bedroomsMin, this.bedroomsMax,
        common.bedroomsMin, common.bedroomsMax
    )

    val bathsResult = AiSearchMergerUtil.mergeRange(
        this.bathroomsMin, this.bathroomsMax,
        common.bathroomsMin, common.bathroomsMax
    )

    val sizeResult = AiSearchMergerUtil.mergeRange(
        this.homeSizeMin, this.homeSizeMax,
        common.homeSizeMin, common.homeSizeMax
    )

    // Fields not named keep this side's values. takeIf turns an empty propertyType or keywords
    // into null, so the elvis falls back to this side instead of clearing it. commuteSearchData
    // has no emptiness test, so any non-null incoming value wins.
    return this.copy(
        priceMin = priceResult.first,
        priceMax = priceResult.second,

        bedroomsMin = bedsResult.first,
        bedroomsMax = bedsResult.second,

        bathroomsMin = bathsResult.first,
        bathroomsMax = bathsResult.second,

        homeSizeMin = sizeResult.first,
        homeSizeMax = sizeResult.second,

        // property types: a non-empty override wins
        propertyType = common.propertyType.takeIf { !it.isNullOrEmpty() }
            ?: this.propertyType,

        // commute search
        commuteSearchData = common.commuteSearchData ?: this.commuteSearchData,

        // keywords: a non-empty override wins
        keywords = common.keywords.takeIf { !it.isNullOrEmpty() }
            ?: this.keywords,
    )
}
