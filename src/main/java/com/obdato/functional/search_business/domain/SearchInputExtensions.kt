package com.obdato.functional.search_business.domain

import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchInputSortOptions
import com.obdato.functional.search_business.domain.model.SearchLocationInput

/**
 * Copy the search input with the new filters.
 *
 * @param newFilters The new filters to apply.
 * @return A new SearchInput with the new filters.
 */
fun SearchInput.withFilters(newFilters: SearchFilters) =
    this.copy(filters = newFilters)

/**
 * Copy the search input with the new location.
 *
 * @param newLocation The new location to apply.
 * @return A new SearchInput with the new location.
 */
fun SearchInput.withLocation(newLocation: SearchLocationInput) =
    this.copy(location = newLocation)

/**
 * Copy the search input with the new sort options.
 *
 * @param newSortOptions The new sort options to apply.
 * @return A new SearchInput with the new sort options.
 */
fun SearchInput.withSortOptions(newSortOptions: SearchInputSortOptions) =
    this.copy(sortOptions = newSortOptions)
