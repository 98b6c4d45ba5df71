/*
 * Holds the property type options shown in a bottom sheet, along with a count that defaults to
 * zero.
 */
package com.obdato.feature.search.presentation.model.states

import com.belvelix.realtor.common.ui.components.uimodels.PropertyFilterItemUiModel

data class PropertyTypeBottomSheetUiState(
    val previousCount: Int = 0,
    val propertyTypes: List<PropertyFilterItemUiModel> = emptyList()
)
