/*
 * Immutable state for an off-market property mini card: the card use-case result, the search
 * properties and the card event state.
 */
package com.belvelix.searchresults.ui.model

import com.obdato.functional.search_business.domain.model.PropertyCardEventResultState
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.property_card.internal.PropertyCardUseCaseResult

/**
 * Every field has a default, so a no-argument instance starts as Loading with no search results.
 */
data class OffMarketPropertyMiniCardUiState(
    val propertyCardContainer: PropertyCardUseCaseResult = PropertyCardUseCaseResult.Loading,
    val searchResult: List<SearchProperty> = emptyList(),
    val propertyCardEventState: PropertyCardEventResultState = PropertyCardEventResultState(),
)
