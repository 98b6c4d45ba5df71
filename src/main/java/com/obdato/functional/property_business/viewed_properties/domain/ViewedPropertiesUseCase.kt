package com.obdato.functional.property_business.viewed_properties.domain

import com.obdato.functional.property_business.viewed_properties.domain.model.ViewedProperty

interface ViewedPropertiesUseCase {
    /**
     * Each viewed property with how many times it was viewed.
     */
    fun getViewedProperties(): List<ViewedProperty>
}
