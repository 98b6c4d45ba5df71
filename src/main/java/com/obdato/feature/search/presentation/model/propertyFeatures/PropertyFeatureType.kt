/*
 * Names the four property-feature groups: home, lot, community and rent.
 */
package com.obdato.feature.search.presentation.model.propertyFeatures

/**
 * Property feature types
 */
enum class PropertyFeatureType {
    HOME_FEATURES, LOT_FEATURES, COMMUNITY_FEATURES, RENT_FEATURES
}
