/*
 * Callback that receives a property index and its viewed flag when that flag changes.
 */
package com.obdato.functional.property_business.viewed_properties.domain

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

interface OnViewedPropertiesChangedListener {
    fun onViewedPropertiesChanged(propertyIndex: PropertyIndex, isViewed: Boolean)
}
