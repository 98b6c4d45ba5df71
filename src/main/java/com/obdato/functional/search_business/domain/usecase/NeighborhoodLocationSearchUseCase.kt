package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.SearchLocationInput

/**
 * Lookups are by slug String; the result is the neighborhood's location input or the failure.
 */
interface NeighborhoodLocationSearchUseCase {
    suspend fun searchNeighborhoodLocation(slug: String): Result<SearchLocationInput>
}
