/*
 * Holds the button label for each property-feature group, and each one defaults to "Any".
 */
package com.obdato.feature.search.presentation.model.propertyFeatures

data class PropertyFeatureButtonLabels(
    val rentFeatures: String = "Any",
    val buyAndSoldHomeFeatures: String = "Any",
    val buyAndSoldLotFeatures: String = "Any",
    val buyAndSoldCommunityFeatures: String = "Any"
)
