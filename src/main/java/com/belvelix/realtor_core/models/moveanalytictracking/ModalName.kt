/*
 * Single-constant TrackingEnum whose value holds the colon-separated string reported for that
 * modal.
 */
package com.belvelix.realtor_core.models.moveanalytictracking

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum

enum class ModalName(val value: String): TrackingEnum {
    FOR_SALE_LDP_MONTHLY_COST_CALCULATOR("for_sale:ldp:monthly_cost_calculator")
}
