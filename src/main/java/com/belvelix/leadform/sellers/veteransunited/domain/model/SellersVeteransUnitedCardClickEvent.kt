/*
 * Click event record that adds a link name and a dynamicModules string to the two modal fields.
 */
package com.belvelix.leadform.sellers.veteransunited.domain.model

internal data class SellersVeteransUnitedCardClickEvent(
    override val modalName: String,
    override val modalTrigger: String,
    val linkName: String,
    val dynamicModules: String
) : SellersVUAnalyticsEvent
