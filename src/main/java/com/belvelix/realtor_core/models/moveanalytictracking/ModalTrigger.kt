/*
 * Single-constant TrackingEnum pairing MONTHLY_COST_ESTIMATE with its lowercase string value.
 */
package com.belvelix.realtor_core.models.moveanalytictracking

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum

enum class ModalTrigger(val value: String): TrackingEnum {
    MONTHLY_COST_ESTIMATE("monthly_cost_estimate")
}
