package com.obdato.feature.search.domain.usecase

import com.obdato.feature.search.presentation.model.searchLocationAutoComplete.SearchLocationAutoCompleteTabBarType
import com.obdato.functional.search_business.domain.model.SearchInput

/**
 * Use case for restoring rent-specific filters when switching status tabs.
 * Encapsulates business logic for rent filter retention.
 */
interface RestoreRentFiltersUseCase {
    /**
     * Restores saved rent filters if user is switching TO rent tab.
     * Returns the search input with rent filters restored if applicable.
     *
     * @param searchInput The current search input
     * @param targetTab The tab user is switching to
     * @return The search input with rent filters restored (if switching to rent), or unchanged
     */
    fun restoreRentFilters(
        searchInput: SearchInput,
        targetTab: SearchLocationAutoCompleteTabBarType,
    ): SearchInput
}
