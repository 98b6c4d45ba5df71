/*
 * Checkbox click event record holding the modal name and trigger plus a link name.
 */
package com.belvelix.leadform.sellers.veteransunited.domain.model

internal data class SellersVuLeadFormCheckboxClick(
    override val modalName: String,
    override val modalTrigger: String,
    val linkName: String
) : SellersVUAnalyticsEvent
