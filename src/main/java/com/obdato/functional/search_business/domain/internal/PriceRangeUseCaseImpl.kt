/*
 * Checks a min/max price pair typed into a form and returns Success or an Error whose message
 * depends on which field has focus; a null bound counts as unset.
 */
package com.obdato.functional.search_business.domain.internal

import com.obdato.functional.search_business.domain.model.PriceRangeResult
import com.obdato.functional.search_business.domain.usecase.PriceRangeUseCase
import javax.inject.Inject

internal class PriceRangeUseCaseImpl @Inject constructor() : PriceRangeUseCase {
    override fun calculatePriceRange(
        priceRange: Pair<Int?, Int?>,
        priceRangeFocus: Pair<Boolean, Boolean>
    ): PriceRangeResult {
        val (minPriceInput, maxPriceInput) = priceRange
        val (minPriceFocused, maxPriceFocused) = priceRangeFocus

        // A null bound becomes 0, so null and 0 are treated the same as "no limit".
        val min = minPriceInput ?: 0
        val max = maxPriceInput ?: 0

        when {
            // A single positive bound with the other unset is always valid.
            min > 0 && max == 0 -> return PriceRangeResult.Success
            min == 0 && max > 0 -> return PriceRangeResult.Success
            // The only error case is when both bounds are positive and min exceeds max, e.g. min
            // 500 and max 300.
            min > 0 && max > 0 && min > max -> {
                return when {
                    // Min focus is checked first, so if both flags are true the min message is
                    // returned.
                    minPriceFocused -> PriceRangeResult.Error("Min should be less or equal to Max price")
                    maxPriceFocused -> PriceRangeResult.Error("Max should be greater or equal to Min price")
                    else -> PriceRangeResult.Error("Please enter a valid price")
                }
            }
        }

        // Everything else passes, including both bounds unset, equal bounds, and negative values
        // such as min -5 with max 0, since no branch above matches them.
        return PriceRangeResult.Success
    }
}
