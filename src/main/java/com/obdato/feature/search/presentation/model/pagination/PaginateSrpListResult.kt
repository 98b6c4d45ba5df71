/*
 * Holds the outcome of one pagination step: the merged property list after a page is appended,
 * whether the results have ended, and optional property cards.
 */
package com.obdato.feature.search.presentation.model.pagination

import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.property_card.internal.PropertyCardUseCaseResult

data class PaginateSrpListResult(
    val mergedAppended: List<SearchProperty>,
    val isEndOfResults: Boolean,
    val cards: PropertyCardUseCaseResult?,
)
