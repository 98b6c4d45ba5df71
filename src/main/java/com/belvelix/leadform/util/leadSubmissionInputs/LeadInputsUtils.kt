package com.belvelix.leadform.util.leadSubmissionInputs

import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.network.tracking.enums.PageName

/**
 * Values shared by the lead submission input builders.
 */
class LeadInputsUtils {
    companion object {
        /** The page's tracking label, e.g. "LDP"; null when no page is known. */
        fun getPageName(pageName: PageName?): String? = pageName?.toString()

        /** Whether the listing offers a cash reward, which the builders send as "cash_reward_enabled". */
        fun getCashRewardEnabled(leadSubmissionModel: LeadSubmissionModel): Boolean? =
            leadSubmissionModel.isCashbackEnabled
    }
}
