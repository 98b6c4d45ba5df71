/*
 * Immutable price range screen state whose defaults give SearchFiltersCommon(), noFees false,
 * blank error text, zero results and an enabled apply button.
 */
package com.obdato.feature.search.presentation.model

import com.obdato.functional.search_business.domain.model.SearchFiltersCommon

public data class PriceRangeUiState(val filterParameters: SearchFiltersCommon = SearchFiltersCommon(), val noFees: Boolean = false, val errorText: String = "", val searchResultCount: Int = 0, val applyFilterCtaEnabled: Boolean = true) {
}
