/*
 * Impression event that carries only the two modal fields the base requires.
 */
package com.belvelix.leadform.sellers.veteransunited.domain.model

internal data class SellersVuLeadFormModalImpression(
    override val modalName: String,
    override val modalTrigger: String
) : SellersVUAnalyticsEvent
