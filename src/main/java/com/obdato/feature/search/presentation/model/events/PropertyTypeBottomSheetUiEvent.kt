package com.obdato.feature.search.presentation.model.events

sealed class PropertyTypeBottomSheetUiEvent {
    /**
     * The list elements are nullable, so consumers must handle null entries individually.
     */
    data class OnApplyPreviewPropertyType(
        val propertyTypesFilterActive: List<PropertyTypePredicate?>
    ) : PropertyTypeBottomSheetUiEvent()

    data object OnApplyPropertyTypeFilter : PropertyTypeBottomSheetUiEvent()
    data object OnInitializePropertyType : PropertyTypeBottomSheetUiEvent()
}
