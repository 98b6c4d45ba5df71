/*
 * Closed set of property type sheet events: initialise, preview with a list of active types, and
 * apply; only preview carries data.
 */
package com.obdato.feature.search.presentation.model

public sealed class PropertyTypeBottomSheetUiEvent {
  public data class OnApplyPreviewPropertyType(val propertyTypesFilterActive: List<Any>) : PropertyTypeBottomSheetUiEvent()

  public data object OnApplyPropertyTypeFilter : PropertyTypeBottomSheetUiEvent()

  public data object OnInitializePropertyType : PropertyTypeBottomSheetUiEvent()
}
