/*
 * Tracking enum pairing its single trigger constant with the string held in modalImpression.
 */
package com.belvelix.realtor_core.network.moveanalytictracking

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum

enum class ModalTrigger(val modalImpression: String) : TrackingEnum {

    MONTHLY_COST_ESTIMATE("monthly_cost_estimate")
}
