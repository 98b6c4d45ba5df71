package com.belvelix.foundation.analytics

/**
 * Where RDCTrackerManager sends an event: one service, or ALL of them.
 */
enum class TrackingDestination {
    NEW_RELIC,
    FIREBASE,
    ALL,
}
