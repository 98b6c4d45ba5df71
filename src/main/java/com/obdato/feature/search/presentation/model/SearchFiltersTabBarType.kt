/*
 * Tabs of the search filter bar, each pairing a string id with the property status it filters on.
 */
package com.obdato.feature.search.presentation.model

import com.obdato.functional.search_business.domain.model.SearchPropertyStatus

enum class SearchFiltersTabBarType(val id: String, val managerFilterStatus: SearchPropertyStatus) {
    BUY("buy", SearchPropertyStatus.FOR_SALE),
    RENT("rent", SearchPropertyStatus.FOR_RENT),
    JUST_SOLD("justSold", SearchPropertyStatus.SOLD)
}
