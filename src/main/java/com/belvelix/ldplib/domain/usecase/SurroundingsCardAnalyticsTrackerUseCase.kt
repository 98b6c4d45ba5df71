/*
 * Sends a surroundings card impression event to analytics.
 */
package com.belvelix.ldplib.domain.usecase

import com.belvelix.ldplib.models.LdpSurroundingsCardImpression

interface SurroundingsCardAnalyticsTrackerUseCase {
    operator fun invoke(event: LdpSurroundingsCardImpression)
}
