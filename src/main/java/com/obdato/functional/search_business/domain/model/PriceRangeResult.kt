/*
 * Reports a price range outcome: either success or an error message.
 */
package com.obdato.functional.search_business.domain.model

sealed class PriceRangeResult() {
    data object Success : PriceRangeResult()
    data class Error(val error: String) : PriceRangeResult()
}
