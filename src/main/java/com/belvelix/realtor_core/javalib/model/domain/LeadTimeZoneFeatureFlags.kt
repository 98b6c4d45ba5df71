/*
 * Four independent switches, one per listing kind, each off unless passed in. Being a data class,
 * copy() can change one flag and keep the others.
 */
package com.belvelix.realtor_core.javalib.model.domain

import java.io.Serializable

data class LeadTimeZoneFeatureFlags(
    val isRentalLeadTimeZoneEnabled: Boolean = false,
    val isForSaleLeadTimeZoneEnabled: Boolean = false,
    val isSoldLeadTimeZoneEnabled: Boolean = false,
    val isNewHomesLeadTimeZoneEnabled: Boolean = false
): Serializable {

    companion object {
        private val serialVersionUID = 1L
    }

}
