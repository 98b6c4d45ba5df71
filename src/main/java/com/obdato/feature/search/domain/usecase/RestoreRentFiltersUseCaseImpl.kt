/*
 * Puts saved rent filters back into the search input when switching to the rent tab, reading them
 * from the shared retention holder.
 */
package com.obdato.feature.search.domain.usecase

import com.obdato.feature.search.presentation.model.searchLocationAutoComplete.SearchLocationAutoCompleteTabBarType
import com.obdato.functional.search_business.domain.model.SearchInput
import javax.inject.Inject

class RestoreRentFiltersUseCaseImpl @Inject constructor(
    private val retentionHolder: RentFiltersRetentionHolder,
) : RestoreRentFiltersUseCase {

    override fun restoreRentFilters(
        searchInput: SearchInput,
        targetTab: SearchLocationAutoCompleteTabBarType,
    ): SearchInput {
        if (targetTab != SearchLocationAutoCompleteTabBarType.RENT) {
            return searchInput
        }

        val savedFilters = retentionHolder.savedRentFilters ?: return searchInput

        // The saved filters are cleared after use, so they are applied once and a later switch
        // keeps whatever filters are current.
        return searchInput
            .copy(filters = searchInput.filters.copy(rentFilters = savedFilters))
            .also { retentionHolder.savedRentFilters = null }
    }
}
