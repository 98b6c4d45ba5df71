/*
 * Mutable holder of five tag strings, one per property card element.
 */
package com.belvelix.realtor.common.ui.components.uimodels

data class PropertyCardAutomationTags(
    var priceTag: String,
    var imageTag: String,
    var detailsTag: String,
    var addressTag: String,
    var realEstimationTag: String,
)
