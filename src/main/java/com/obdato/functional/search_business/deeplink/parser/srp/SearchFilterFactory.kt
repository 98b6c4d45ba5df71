package com.obdato.functional.search_business.deeplink.parser.srp

import com.obdato.functional.search_business.domain.model.SearchBuyFilters
import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.model.SearchFiltersCommon
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.SearchRentFilters

class SearchFilterFactory {

    /**
     * A null range leaves both bounds null, and either end of a pair may also be null by itself,
     * giving an open-ended range.
     */
    private fun buildCommonFilters(builder: SearchInputBuilder): SearchFiltersCommon {
        return SearchFiltersCommon(
            propertyType = builder.getPropertyTypes(),
            priceMin = builder.getPriceRange()?.first?.toIntOrNull(),
            priceMax = builder.getPriceRange()?.second?.toIntOrNull(),
            bedroomsMin = builder.getBedRange()?.first,
            bedroomsMax = builder.getBedRange()?.second,
            bathroomsMin = builder.getBathRange()?.first,
            bathroomsMax = builder.getBathRange()?.second,
        )
    }

    private fun buildRentFilters(builder: SearchInputBuilder): SearchRentFilters {
        return SearchRentFilters(
            areCatsAllowed = builder.getHasPetFriendly(),
            areDogAllowed = builder.getHasPetFriendly(),
        )
    }

    private fun buildBuyFilters(builder: SearchInputBuilder): SearchBuyFilters {
        return SearchBuyFilters(
            openHouseOnly = builder.getHasOpenHouse(),
            virtualToursOnly = builder.getHasVirtualTour(),
            foreclosures = builder.getHasForeclosure(),
            daysOnRealtor = builder.getDaysOnRealtor()?.days,
            priceReduced = builder.getHasPriceReduced(),
        )
    }

    /**
     * The status decides which filter groups are filled. Sale gets buy and common, rent gets rent
     * and common, and sold gets common only. A null or other status gets no groups and falls back
     * to FOR_SALE.
     */
    fun createFilters(builder: SearchInputBuilder): SearchFilters {
        return when (builder.getPropertyStatus()) {
            SearchPropertyStatus.FOR_SALE -> SearchFilters(
                buyFilters = buildBuyFilters(builder),
                commonFilters = buildCommonFilters(builder),
                searchPropertyStatusMode = builder.getPropertyStatus(),
            )

            SearchPropertyStatus.FOR_RENT -> SearchFilters(
                rentFilters = buildRentFilters(builder),
                commonFilters = buildCommonFilters(builder),
                searchPropertyStatusMode = builder.getPropertyStatus(),
            )

            SearchPropertyStatus.SOLD -> SearchFilters(
                commonFilters = buildCommonFilters(builder),
                searchPropertyStatusMode = builder.getPropertyStatus(),
            )

            else -> SearchFilters(
                searchPropertyStatusMode = builder.getPropertyStatus() ?: SearchPropertyStatus.FOR_SALE
            )
        }
    }
}
