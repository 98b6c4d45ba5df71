package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.Coordinate
import com.obdato.functional.search_business.domain.model.SearchTitleInfo

/**
 * The title comes wrapped in a Result, so callers decide what a failed lookup means.
 */
interface GetSearchTitleFromMapBoundsUseCase {
    suspend fun getSearchTitleFromMapBounds(coordinate: Coordinate): Result<SearchTitleInfo>
}
