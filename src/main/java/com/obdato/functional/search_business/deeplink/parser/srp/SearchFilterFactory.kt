/*
 * Turns the values collected in a SearchInputBuilder into SearchFilters, reading them only through
 * its getters. createFilters picks the filter groups by property status: price, bed and bath
 * bounds form a shared common group, and a buy or rent group is added only for the matching
 * status.
 */
package com.obdato.functional.search_business.deeplink.parser.srp

import com.obdato.functional.search_business.domain.model.SearchBuyFilters
import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.model.SearchFiltersCommon
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.SearchRentFilters

class SearchFilterFactory {

    /**
     * A null range leaves both of its bounds null. Price bounds arrive as strings and are parsed
     * with toIntOrNull, so "450000" becomes 450000, while "450k" or an empty string becomes null
     * instead of throwing.
     */
    private fun buildCommonFilters(builder: SearchInputBuilder): SearchFiltersCommon {
        return SearchFiltersCommon(
            propertyType = builder.getPropertyTypes(),
            listPriceMin = builder.getPriceRange()?.first?.toIntOrNull(),
            listPriceMax = builder.getPriceRange()?.second?.toIntOrNull(),
            bedsMin = builder.getBedRange()?.first,
            bedsMax = builder.getBedRange()?.second,
            bathsMin = builder.getBathRange()?.first,
            bathsMax = builder.getBathRange()?.second,
        )
    }

    private fun buildRentFilters(builder: SearchInputBuilder): SearchRentFilters {
        return SearchRentFilters(
            petFriendly = builder.getHasPetFriendly(),
            hotPad = builder.getHasOpenHouse(),
        )
    }

    /**
     * daysOnRealtor stays null when no DaysOnRealtor was set; otherwise its days value is passed
     * on.
     */
    private fun buildBuyFilters(builder: SearchInputBuilder): SearchBuyFilters {
        return SearchBuyFilters(
            foreclosure = builder.getHasForeclosure(),
            daysOnRealtor = builder.getDaysOnRealtor()?.days,
            newListings = builder.getHasNewListings(),
            daysOnRealtorPriceReduced = builder.getHasPriceReduced(),
            daysOnRealtorVirtualTour = builder.getHasVirtualTour(),
            limitedTimeOffers = builder.getHasWaterfront(),
            recentlySold = builder.getHasRecentlySold(),
        )
    }

    fun createFilters(builder: SearchInputBuilder): SearchFilters {
        // SOLD gets the common bounds but no buy or rent group. Any other status, including null,
        // falls to the last branch with no common filters at all; there a null status becomes
        // FOR_SALE and a non-null one is kept.
        return when (builder.getPropertyStatus()) {
            SearchPropertyStatus.FOR_SALE -> SearchFilters(
                forSale = buildBuyFilters(builder),
                common = buildCommonFilters(builder),
                status = builder.getPropertyStatus(),
            )

            SearchPropertyStatus.FOR_RENT -> SearchFilters(
                forRent = buildRentFilters(builder),
                common = buildCommonFilters(builder),
                status = builder.getPropertyStatus(),
            )

            SearchPropertyStatus.SOLD -> SearchFilters(
                common = buildCommonFilters(builder),
                status = builder.getPropertyStatus(),
            )

            else -> SearchFilters(
                status = builder.getPropertyStatus() ?: SearchPropertyStatus.FOR_SALE
            )
        }
    }
}
