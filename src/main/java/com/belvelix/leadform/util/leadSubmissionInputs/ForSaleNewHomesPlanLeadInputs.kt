package com.belvelix.leadform.util.leadSubmissionInputs

import com.belvelix.network.util.toOptional
import com.belvelix.realtor.type.LeadResource
import com.belvelix.realtor.type.LeadSubmissionInput
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

/**
 * Builds the lead submission input for a new homes community or one of its plans: a call or an
 * email lead on the community, and on the plan when the lead is a plan's.
 */
class ForSaleNewHomesPlanLeadInputs {

    companion object {
        /** Only EMAIL and PHONE leads build an input; any other category gives null. */
        fun getForSaleNewHomesPlanLead(
            leadSubmissionModel: LeadSubmissionModel,
            deviceInfo: Map<String, String>,
            leadUserHistory: ISmarterLeadUserHistory
        ): LeadSubmissionInput? =
            LeadInputsUtils.getForSaleLead(
                leadSubmissionModel, deviceInfo, leadUserHistory, leadSubmissionModel.leadType ?: "new_homes_plan",
                LeadResource(
                    resource_type = "community".toOptional(),
                    resource_id = leadSubmissionModel.communityId.toOptional(),
                    sub_resource_type = (if (leadSubmissionModel.leadType == "new_homes_community") null else "plan").toOptional(),
                    sub_resource_id = (if (leadSubmissionModel.leadType == "new_homes_community") null else leadSubmissionModel.planId).toOptional(),
                ),
            )
    }
}
