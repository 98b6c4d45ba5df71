/*
 * Turns the manager's map from PropertyIndex to ViewStatistics into a list of ViewedProperty, one
 * per entry, in the map's iteration order. A failing store yields an empty map, which gives an
 * empty list.
 */
package com.obdato.functional.property_business.viewed_properties.domain.internal

import com.belvelix.realtor_core.javalib.model.ViewStatistics
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesManager
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesUseCase
import com.obdato.functional.property_business.viewed_properties.domain.model.ViewedProperty
import javax.inject.Inject

internal class ViewedPropertiesUseCaseImpl @Inject constructor(
    private val viewedPropertiesManager: ViewedPropertiesManager,
) : ViewedPropertiesUseCase {

    override fun getViewedProperties(): List<ViewedProperty> =
        viewedPropertiesManager.getViewedProperties().entries.map { entry ->
            createViewedProperty(entry = entry)
        }

    /**
     * The parameters after entry default to values taken from that entry, so the call above passes
     * only entry. viewedTime is narrowed with toInt() and becomes timesViewed.
     */
    private fun createViewedProperty(
        entry: Map.Entry<PropertyIndex, ViewStatistics>,
        propertyIndex: PropertyIndex = entry.key,
        viewedTime: Int = entry.value.viewedTime.toInt(),
    ): ViewedProperty = ViewedProperty(
        propertyIndex = propertyIndex,
        timesViewed = viewedTime
    )

}
