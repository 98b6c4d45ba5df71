/*
 * Picks the first tab in the given list whose type maps to the given property status, compared
 * with equals. A null status matches only a tab whose managerFilterStatus is null.
 */
package com.obdato.feature.search.domain.usecase

import com.obdato.feature.search.presentation.model.searchFilters.SearchFiltersTabItem
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import javax.inject.Inject

class GetFiltersTabBarSelectedUseCaseImpl @Inject constructor() : GetFiltersTabBarSelectedUseCase {
    override fun select(
        tabItems: List<SearchFiltersTabItem>,
        propertyStatus: SearchPropertyStatus?
    ): SearchFiltersTabItem {
        // first throws NoSuchElementException when no tab's type.managerFilterStatus equals propertyStatus; the
        // earliest match wins.
        return tabItems.first { it.type.managerFilterStatus == propertyStatus }
    }
}
