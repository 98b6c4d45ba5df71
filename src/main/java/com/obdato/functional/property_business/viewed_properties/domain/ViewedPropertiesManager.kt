package com.obdato.functional.property_business.viewed_properties.domain

import com.belvelix.realtor_core.javalib.model.ViewStatistics
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

/**
 * Helper class keeping track of properties that the user has seen
 */
interface ViewedPropertiesManager {
    /**
     * @param index the property info
     */
    fun markViewed(index: PropertyIndex)
    fun markCommuteTimeShown(index: PropertyIndex, hasShownCommuteTime: Boolean)
    fun getViewedProperties(): Map<PropertyIndex, ViewStatistics>
    fun trackPropertyView(index: PropertyIndex)
    fun untrackProperty(index: PropertyIndex)
    /**
     * Null when no index is stored or the store cannot be read.
     */
    fun getLastViewedProperty(): PropertyIndex?
    /**
     * Pair each add with removeViewedPropertiesListener, or use observeViewedProperties to remove
     * it on destroy.
     */
    fun addViewedPropertiesListener(listener: OnViewedPropertiesChangedListener)
    fun removeViewedPropertiesListener(listener: OnViewedPropertiesChangedListener)
    fun recordViewWithName(index: PropertyIndex, displayName: String)
}
