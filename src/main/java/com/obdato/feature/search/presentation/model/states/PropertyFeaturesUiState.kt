/*
 * Holds the current filter configuration together with the property feature being edited and that
 * feature's selected values.
 */
package com.obdato.feature.search.presentation.model.states

import com.obdato.feature.search.presentation.model.propertyFeatures.PropertyFeatureType
import com.obdato.functional.search_business.domain.model.SearchFilters

/**
 * currentFeatureList is nullable, so null and the default empty list are distinct states.
 */
data class PropertyFeaturesUiState(
    val filtersConfig: SearchFilters = SearchFilters(),
    val featureSelected: PropertyFeatureType? = null,
    val currentFeatureList: List<String>? = emptyList()
)
