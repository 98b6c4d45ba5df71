package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.Coordinate
import com.obdato.functional.search_business.domain.model.SearchTitleInfo

/**
 * The title comes wrapped in a Result; a failed lookup gives no title.
 */
interface GetSearchTitleFromMapBoundsUseCase {
    suspend fun getSearchTitleFromMapBounds(coordinate: Coordinate): Result<SearchTitleInfo>
}
