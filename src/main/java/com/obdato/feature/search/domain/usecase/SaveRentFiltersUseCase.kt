package com.obdato.feature.search.domain.usecase

import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus

/**
 * Use case for saving rent-specific filters when switching status tabs.
 * Encapsulates business logic for rent filter retention.
 */
interface SaveRentFiltersUseCase {
    /**
     * Saves rent filters if the current status is for rent.
     *
     * @param searchInput The current search input
     * @param currentStatus The current property status
     */
    fun saveRentFilters(
        searchInput: SearchInput,
        currentStatus: SearchPropertyStatus?,
    )
}
