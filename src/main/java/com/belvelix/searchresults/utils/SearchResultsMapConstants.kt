package com.belvelix.searchresults.utils

/**
 * SIX_MONTHS is a count of months as a Long, not a duration in milliseconds.
 */
object SearchResultsMapConstants {
    /**
     * Map zoom level used as the threshold for small pins.
     */
    const val SMALL_PIN_ZOOM_THRESHOLD = 14f

    /**
     * Number of months.
     */
    const val SIX_MONTHS = 6L
}
