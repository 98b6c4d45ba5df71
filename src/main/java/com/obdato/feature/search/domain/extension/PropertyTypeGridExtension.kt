/*
 * Updates the property-type filter grid after a tap and returns a new list of copied items.
 * Tapping ANY or UNKNOWN selects just those two. Tapping any other type clears both and toggles
 * only that type.
 */
package com.obdato.feature.search.domain.extension

import com.belvelix.realtor.common.ui.components.uimodels.PropertyFilterItemUiModel
import com.obdato.functional.search_business.domain.model.SearchPropertyType

fun List<PropertyFilterItemUiModel>.toggleSelectedPropertyType(
    propertyTypeSelected: PropertyFilterItemUiModel
): List<PropertyFilterItemUiModel> =
    if(propertyTypeSelected.sortOrder != SearchPropertyType.ANY.ordinal && SearchPropertyType.UNKNOWN.ordinal != propertyTypeSelected.sortOrder) {
        // Items are matched by sortOrder against enum ordinals. For example, tapping the only
        // selected type deselects it and leaves nothing selected.
        this.map {
            if (it.sortOrder == SearchPropertyType.ANY.ordinal || SearchPropertyType.UNKNOWN.ordinal == it.sortOrder) it.copy(
                isSelected = false
            )
            else {
                if (it.sortOrder == propertyTypeSelected.sortOrder) it.copy(
                    isSelected = !it.isSelected
                )
                else it
            }
        }
    } else {
        this.selectAnyOrUnknownTypes()
    }

fun List<PropertyFilterItemUiModel>.selectAnyOrUnknownTypes(): List<PropertyFilterItemUiModel> = this.map {
    it.copy(
        isSelected = it.sortOrder == SearchPropertyType.ANY.ordinal || SearchPropertyType.UNKNOWN.ordinal == it.sortOrder
    )
}
