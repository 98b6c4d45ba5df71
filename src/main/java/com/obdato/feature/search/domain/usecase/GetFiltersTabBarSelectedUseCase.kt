/*
 * Chooses the filters tab that matches a property status. The status may be null, but the returned
 * tab never is.
 */
package com.obdato.feature.search.domain.usecase

import com.obdato.feature.search.presentation.model.searchFilters.SearchFiltersTabItem
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus

interface GetFiltersTabBarSelectedUseCase {
    fun select(
        tabItems: List<SearchFiltersTabItem>,
        propertyStatus: SearchPropertyStatus?
    ): SearchFiltersTabItem
}
