/*
 * Tracking enum whose single constant carries a colon-separated placement string.
 */
package com.belvelix.realtor_core.models.moveanalytictracking

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum

enum class LinkPlacement(val value: String): TrackingEnum {
    FOR_SALE_LDP("for_sale:ldp")
}
