/*
 * Property type sheet events: the preview event carries the active filter items, while the apply
 * and initialize events carry no data.
 */
package com.obdato.feature.search.presentation.model.events

import com.belvelix.realtor.common.ui.components.uimodels.PropertyFilterItemUiModel

sealed class PropertyTypeBottomSheetUiEvent {
    data class OnApplyPreviewPropertyType(
        val propertyTypesFilterActive: List<PropertyFilterItemUiModel>
    ) : PropertyTypeBottomSheetUiEvent()

    data object OnApplyPropertyTypeFilter : PropertyTypeBottomSheetUiEvent()
    data object OnInitializePropertyType : PropertyTypeBottomSheetUiEvent()
}
