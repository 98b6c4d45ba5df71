/*
 * Merges buy filter sets field by field, and at the top level merges whole SearchFilters objects
 * by handing each section to its own merger. Scalar flags prefer other's value when it is
 * non-null, and lot size and age ranges go through AiSearchMergerUtil.mergeRange. The section
 * mergers deal with null sections themselves, so mergeSearchFilters needs no null checks of its
 * own.
 */
package com.obdato.functional.search_business.domain.extension

import com.obdato.functional.search_business.domain.model.SearchBuyFilters
import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.utils.AiSearchMergerUtil

fun SearchBuyFilters?.mergeBuyFilters(other: SearchBuyFilters?): SearchBuyFilters? {
    // A null this returns other unchanged; a null other returns null, whatever this holds.
    if (this == null) return other
    if (other == null) return null

    val mergedLotSize = AiSearchMergerUtil.mergeRange(
        this.lotSizeMin, this.lotSizeMax,
        other.lotSizeMin, other.lotSizeMax
    )
    val mergedAge = AiSearchMergerUtil.mergeRange(
        this.minAge, this.maxAge,
        other.minAge, other.maxAge
    )

    // Every flag follows other ?: this, so an incoming null never clears an existing value: if
    // this holds a value and other's is null, this side's value stays, while any non-null value in
    // other replaces it.
    return SearchBuyFilters(
        openHouseOnly = other.openHouseOnly ?: this.openHouseOnly,
        virtualToursOnly = other.virtualToursOnly ?: this.virtualToursOnly,
        foreclosures = other.foreclosures ?: this.foreclosures,
        onlyForeclosures = other.onlyForeclosures ?: this.onlyForeclosures,
        hidePendingContingent = other.hidePendingContingent ?: this.hidePendingContingent,
        newConstructionOnly = other.newConstructionOnly ?: this.newConstructionOnly,
        builderPromotionsPresent = other.builderPromotionsPresent ?: this.builderPromotionsPresent,
        hideHomesNotYetBuilt = other.hideHomesNotYetBuilt ?: this.hideHomesNotYetBuilt,
        noHoaFee = other.noHoaFee ?: this.noHoaFee,
        maxHoaFee = other.maxHoaFee ?: this.maxHoaFee,
        lotSizeMin = mergedLotSize.first,
        lotSizeMax = mergedLotSize.second,
        minAge = mergedAge.first,
        maxAge = mergedAge.second,
        daysOnRealtor = other.daysOnRealtor ?: this.daysOnRealtor,
        priceReduced = other.priceReduced ?: this.priceReduced,
        hide55PlusCommunity = other.hide55PlusCommunity ?: this.hide55PlusCommunity,
        only55PlusCommunity = other.only55PlusCommunity ?: this.only55PlusCommunity,
        existingHomesOnly = other.existingHomesOnly ?: this.existingHomesOnly
    )
}

/**
 * aiFilters is taken from other even when it is null, whereas searchPropertyStatusMode keeps this
 * side's value whenever other's is null.
 */
fun SearchFilters.mergeSearchFilters(other: SearchFilters): SearchFilters {
    // A section missing on this side takes other's; the remaining constructor flag takes its default
    return SearchFilters(
        buyFilters = buyFilters.mergeBuyFilters(other.buyFilters),
        rentFilters = rentFilters.mergeRentFilters(other.rentFilters),
        buyAndJustSoldFilters = buyAndJustSoldFilters.mergeBuyAndJustSoldFilters(other.buyAndJustSoldFilters),
        buyAndRentFilters = buyAndRentFilters.mergeBuyAndRentFilters(other.buyAndRentFilters),
        commonFilters = commonFilters.mergeFiltersCommon(other.commonFilters),
        aiFilters = other.aiFilters,
        searchPropertyStatusMode = other.searchPropertyStatusMode ?: this.searchPropertyStatusMode,
    )
}
