/*
 * Pairs a property index with the number of times it was viewed.
 */
package com.obdato.functional.property_business.viewed_properties.domain.model

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

data class ViewedProperty(
    val propertyIndex: PropertyIndex,
    val timesViewed: Int,
)
