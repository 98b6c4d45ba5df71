package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.PriceRangeResult

/**
 * The range is the entered minimum and maximum price (null when empty); the focus pair marks
 * which of the two fields was just edited.
 */
fun interface PriceRangeUseCase {
    fun calculatePriceRange(
        priceRange: Pair<Int?, Int?>,
        priceRangeFocus: Pair<Boolean, Boolean>
    ): PriceRangeResult
}
