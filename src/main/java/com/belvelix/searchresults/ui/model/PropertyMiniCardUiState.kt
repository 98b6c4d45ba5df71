/*
 * Holds the state of a property mini card. Every field has a default, so a no-argument instance
 * starts loading, with empty result lists.
 */
package com.belvelix.searchresults.ui.model

import androidx.compose.material3.SnackbarHostState
import com.obdato.functional.search_business.domain.model.PropertyCardEventResultState
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.property_card.internal.PropertyCardUseCaseResult

data class PropertyMiniCardUiState(
    val propertyCardContainer: PropertyCardUseCaseResult = PropertyCardUseCaseResult.Loading,
    val pinSearchResultsList: List<SearchProperty> = listOf(),
    val mapSearchResultsList: List<SearchProperty> = listOf(),
    val snackbarHostState: SnackbarHostState = SnackbarHostState(),
    val propertyCardEventState: PropertyCardEventResultState = PropertyCardEventResultState(),

    val isRmnExperienceEnabled: Boolean = false,
)
