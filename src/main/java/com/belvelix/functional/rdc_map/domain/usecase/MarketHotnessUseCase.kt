/*
 * Fetches market hotness data for a postal code, wrapped in a Result.
 */
package com.belvelix.functional.rdc_map.domain.usecase

import com.belvelix.functional.rdc_map.domain.model.MarketHotnessData

fun interface MarketHotnessUseCase {
    suspend operator fun invoke(postalCode: String): Result<MarketHotnessData>
}
