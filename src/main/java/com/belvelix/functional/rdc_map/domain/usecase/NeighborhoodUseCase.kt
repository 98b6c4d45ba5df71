/*
 * Fetches neighborhood insights for a slug id, wrapped in a Result.
 */
package com.belvelix.functional.rdc_map.domain.usecase

import com.belvelix.functional.rdc_map.domain.model.NeighborhoodInsightsData

fun interface NeighborhoodUseCase {
    suspend operator fun invoke(slugId: String): Result<NeighborhoodInsightsData>
}
