/*
 * Converts between the tab types of the search filters and location autocomplete screens, the
 * business SearchPropertyStatus, and the core PropertyStatus enum. The two from-tab methods are
 * exhaustive when expressions over their enums, so a new tab constant will not compile until it is
 * mapped here. The to- methods accept null and fall back to a default instead of failing.
 */
package com.obdato.feature.search.domain.mapper

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.obdato.feature.search.presentation.model.searchFilters.SearchFiltersTabBarType
import com.obdato.feature.search.presentation.model.searchLocationAutoComplete.SearchLocationAutoCompleteTabBarType
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import javax.inject.Inject

class SearchPropertyStatusMapper @Inject constructor() {
    fun fromFilterTab(filterTab: SearchFiltersTabBarType) = when (filterTab) {
        SearchFiltersTabBarType.BUY -> SearchPropertyStatus.FOR_SALE
        SearchFiltersTabBarType.RENT -> SearchPropertyStatus.FOR_RENT
        SearchFiltersTabBarType.JUST_SOLD -> SearchPropertyStatus.SOLD
    }

    fun fromAutoCompleteTab(autoCompleteTab: SearchLocationAutoCompleteTabBarType) = when (autoCompleteTab) {
        SearchLocationAutoCompleteTabBarType.BUY -> SearchPropertyStatus.FOR_SALE
        SearchLocationAutoCompleteTabBarType.RENT -> SearchPropertyStatus.FOR_RENT
        SearchLocationAutoCompleteTabBarType.JUST_SOLD -> SearchPropertyStatus.SOLD
    }

    /**
     * Only three statuses have a tab, so null and every other status, such as OFF_MARKET, open on
     * the BUY tab.
     */
    fun toAutoCompleteTab(searchPropertyStatus: SearchPropertyStatus?) = when (searchPropertyStatus) {
        SearchPropertyStatus.FOR_SALE -> SearchLocationAutoCompleteTabBarType.BUY
        SearchPropertyStatus.FOR_RENT -> SearchLocationAutoCompleteTabBarType.RENT
        SearchPropertyStatus.SOLD -> SearchLocationAutoCompleteTabBarType.JUST_SOLD
        else -> SearchLocationAutoCompleteTabBarType.BUY
    }

    /**
     * SOLD becomes recently_sold, and null or any status not listed maps to unknown.
     */
    fun toPropertyStatus(searchPropertyStatus: SearchPropertyStatus?) = when (searchPropertyStatus) {
        SearchPropertyStatus.FOR_SALE -> PropertyStatus.for_sale
        SearchPropertyStatus.FOR_RENT -> PropertyStatus.for_rent
        SearchPropertyStatus.SOLD -> PropertyStatus.recently_sold
        SearchPropertyStatus.OFF_MARKET -> PropertyStatus.off_market
        SearchPropertyStatus.READY_TO_BUILD -> PropertyStatus.ready_to_build
        SearchPropertyStatus.JUST_TAKEN_OFF_MARKET -> PropertyStatus.just_taken_off_market
        SearchPropertyStatus.NOT_FOR_SALE -> PropertyStatus.not_for_sale
        else -> PropertyStatus.unknown
    }
}
