/*
 * Tracking enum whose one constant maps a modal to its colon-delimited name string.
 */
package com.belvelix.realtor_core.network.moveanalytictracking

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum

enum class ModalName(val modalName: String) : TrackingEnum {

    FOR_SALE_LDP_MONTHLY_COST_CALCULATOR("for_sale:ldp:monthly_cost_calculator")
}
