package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.PriceRangeResult

/**
 * The range values are star-projected, and the focus pair carries two Boolean flags.
 */
fun interface PriceRangeUseCase {
    fun calculatePriceRange(
        priceRange: Pair<*, *>,
        priceRangeFocus: Pair<Boolean, Boolean>
    ): PriceRangeResult
}
