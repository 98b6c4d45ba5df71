/*
 * Helpers for the property type filter list. They flip the selection of the item whose sortOrder
 * matches the chosen one, convert the selected items into server keys through each item's
 * sortOrder, and report whether no item is selected. Items are matched by sortOrder, not by
 * equality.
 */
package com.obdato.feature.search.domain.extension

import com.belvelix.realtor.common.ui.components.uimodels.PropertyFilterItemUiModel
import com.obdato.functional.search_business.domain.model.SearchPropertyType

fun List<PropertyFilterItemUiModel>.toggleItemSelection(propertyTypeSelected: PropertyFilterItemUiModel): List<PropertyFilterItemUiModel> {
    return map { propertyTypeItem ->
        if (propertyTypeItem.sortOrder == propertyTypeSelected.sortOrder) {
            propertyTypeItem.copy(isSelected = !propertyTypeItem.isSelected)
        } else {
            propertyTypeItem
        }
    }
}

fun List<PropertyFilterItemUiModel>.toSearchPropertyTypes(): List<String>? {
    val list = this.filter { it.isSelected }
    val propertyTypes = list.map { item -> SearchPropertyType.serverKeyForOrdinal(item.sortOrder) }
    // An empty selection yields null rather than an empty list.
    return propertyTypes.ifEmpty {
        null
    }
}

val List<PropertyFilterItemUiModel>.isNoneSelected
    get() = this.none { it.isSelected }
