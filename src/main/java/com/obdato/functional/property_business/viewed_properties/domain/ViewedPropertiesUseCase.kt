package com.obdato.functional.property_business.viewed_properties.domain

interface ViewedPropertiesUseCase {
    /**
     * Exposes viewed properties as plain strings rather than PropertyIndex values.
     */
    val viewedProperties: List<String>
}
