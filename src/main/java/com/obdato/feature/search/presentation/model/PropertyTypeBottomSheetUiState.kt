/*
 * Property type sheet state: a previous count that defaults to 0 and a selection list that
 * defaults to empty.
 */
package com.obdato.feature.search.presentation.model

public data class PropertyTypeBottomSheetUiState(val previousCount: Int = 0, val propertyTypes: List<PropertyTypeSelectionView> = emptyList()) {
}
