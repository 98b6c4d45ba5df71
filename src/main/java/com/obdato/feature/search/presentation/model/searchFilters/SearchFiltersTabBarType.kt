/*
 * Lists the search filter tabs, each pairing a text key id with the property status that tab
 * filters on.
 */
package com.obdato.feature.search.presentation.model.searchFilters

import com.obdato.functional.search_business.domain.model.SearchPropertyStatus

enum class SearchFiltersTabBarType(val id: String, val managerFilterStatus: SearchPropertyStatus) {
    BUY("search_filters_tab_buy_text", SearchPropertyStatus.FOR_SALE),
    RENT("search_filters_tab_rent_text", SearchPropertyStatus.FOR_RENT),
    JUST_SOLD("search_filters_tab_justSold_text", SearchPropertyStatus.SOLD)
}
