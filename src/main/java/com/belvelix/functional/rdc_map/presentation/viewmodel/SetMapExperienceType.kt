/*
 * Maps a listing status to a map experience and stores it in the state manager: not_for_sale gives
 * SOLD, for_rent gives FOR_RENT, and any other status or null gives FOR_SALE.
 */
package com.belvelix.functional.rdc_map.presentation.viewmodel

import com.belvelix.functional.rdc_map.domain.model.MapExperienceType
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

internal suspend fun LayerMapViewModel.setMapExperienceType(propertyStatus: PropertyStatus?) {
    val mapExperienceType = when (propertyStatus) {
        PropertyStatus.not_for_sale -> MapExperienceType.SOLD
        PropertyStatus.for_rent -> MapExperienceType.FOR_RENT
        else -> MapExperienceType.FOR_SALE
    }
    mapStateManager.updateMapExperienceType(mapExperienceType)
}
