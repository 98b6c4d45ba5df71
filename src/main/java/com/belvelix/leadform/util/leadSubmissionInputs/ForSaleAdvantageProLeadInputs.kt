package com.belvelix.leadform.util.leadSubmissionInputs

import com.belvelix.realtor.type.LeadSubmissionInput
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

/**
 * Builds the lead submission input for an advantage pro for-sale listing: a call or an email lead
 * on the property and its listing.
 */
class ForSaleAdvantageProLeadInputs {

    companion object {
        /** Only EMAIL and PHONE leads build an input; any other category gives null. */
        fun getForSaleAdvantageProLead(
            leadSubmissionModel: LeadSubmissionModel,
            deviceInfo: Map<String, String>,
            leadUserHistory: ISmarterLeadUserHistory
        ): LeadSubmissionInput? =
            LeadInputsUtils.getForSaleLead(
                leadSubmissionModel, deviceInfo, leadUserHistory, "advantage_pro",
                LeadInputsUtils.getForSaleResource(leadSubmissionModel),
            )
    }
}
