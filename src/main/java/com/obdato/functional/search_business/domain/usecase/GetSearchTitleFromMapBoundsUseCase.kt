package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.Coordinate

/**
 * The title is a non-null String, so callers need no null fallback.
 */
interface GetSearchTitleFromMapBoundsUseCase {
    suspend fun getSearchTitleFromMapBounds(coordinate: Coordinate): String
}
