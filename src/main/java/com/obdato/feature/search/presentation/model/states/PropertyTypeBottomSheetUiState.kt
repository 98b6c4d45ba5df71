package com.obdato.feature.search.presentation.model.states

/**
 * Every field defaults, so the no-argument constructor gives zero previous count and no types.
 */
data class PropertyTypeBottomSheetUiState(
    val previousCount: Int = 0,
    val propertyTypes: List<FilterPropertyTypeConfig> = emptyList()
)
