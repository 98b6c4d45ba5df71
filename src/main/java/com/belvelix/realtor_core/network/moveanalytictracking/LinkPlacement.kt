/*
 * Tracking enum mapping its link placement constant to a colon-separated string value.
 */
package com.belvelix.realtor_core.network.moveanalytictracking

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum

enum class LinkPlacement(val linkPlacement: String) : TrackingEnum {

    FOR_SALE_LDP("for_sale:ldp")
}
