/*
 * Sends a surroundings card impression event to analytics.
 */
package com.belvelix.ldplib.utils

import com.belvelix.ldplib.models.LdpSurroundingsCardImpression

interface SurroundingsCardAnalyticsTracker {
    fun track(event: LdpSurroundingsCardImpression)
}
