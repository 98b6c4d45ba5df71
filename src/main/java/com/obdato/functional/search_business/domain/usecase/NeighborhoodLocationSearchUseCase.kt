package com.obdato.functional.search_business.domain.usecase

/**
 * Lookups are by slug String, and the result is untyped and nullable.
 */
interface NeighborhoodLocationSearchUseCase {
    suspend fun searchNeighborhoodLocation(slug: String): Any?
}
