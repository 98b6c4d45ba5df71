/*
 * Models the two states of a property-card load: still loading, or finished with the mapped card
 * list.
 */
package com.obdato.functional.search_business.property_card.internal

import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel

sealed class PropertyCardUseCaseResult {
    data object Loading : PropertyCardUseCaseResult()
    data class Success(val propertyCardModelList: List<PropertyCardModel>) : PropertyCardUseCaseResult()
}
