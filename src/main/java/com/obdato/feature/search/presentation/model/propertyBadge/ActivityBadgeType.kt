package com.obdato.feature.search.presentation.model.propertyBadge

/**
 * Represents user interaction with the property.
 */
enum class ActivityBadgeType {
    /**
     * Only contacting and viewing are modelled as interactions.
     */
    CONTACTED,
    VIEWED
}
