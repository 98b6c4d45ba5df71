package com.belvelix.leadform.util.leadSubmissionInputs

import com.belvelix.network.util.toOptional
import com.belvelix.realtor.type.LeadResource
import com.belvelix.realtor.type.LeadSubmissionInput
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

/**
 * Builds the lead submission input for a move-in ready new home (a spec home): a call or an email
 * lead on its community and plan, with the home as the spec.
 */
class ForSaleSpecHomeInputs {

    companion object {
        /** Only EMAIL and PHONE leads build an input; any other category gives null. */
        fun getForSaleSpecHomeLead(
            leadSubmissionModel: LeadSubmissionModel,
            deviceInfo: Map<String, String>,
            leadUserHistory: ISmarterLeadUserHistory
        ): LeadSubmissionInput? =
            LeadInputsUtils.getForSaleLead(
                leadSubmissionModel, deviceInfo, leadUserHistory, "new_homes_moveinready",
                LeadResource(
                    resource_type = "community".toOptional(),
                    resource_id = leadSubmissionModel.communityId.toOptional(),
                    sub_resource_type = "plan".toOptional(),
                    sub_resource_id = leadSubmissionModel.planId.toOptional(),
                    spec_id = leadSubmissionModel.propertyIndex?.propertyId.toOptional(),
                ),
            )
    }
}
