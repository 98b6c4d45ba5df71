package com.obdato.feature.search.presentation.model.propertyFeatures

/**
 * Represents an individual property feature item
 */
data class PropertyFeatureItem(
    val text: String,
    val textTestTag: String,
    val checkBoxTestTag: String,
    val isHomeFeature: Boolean = false
)
