package com.obdato.feature.search.presentation.model.propertyBadge

import java.util.Date

/**
 * Represents an opportunity for user interaction with the property.
 */
sealed interface OpportunityBadgeType {
    /**
     * The date is nullable, so a badge can exist without a known date.
     */
    data class New(val listingDate: Date?) : OpportunityBadgeType
    data object RentSpecial : OpportunityBadgeType
    data object NewConstruction : OpportunityBadgeType

    data class OpenHouse(val openHouseDate: Date?) : OpportunityBadgeType
}
