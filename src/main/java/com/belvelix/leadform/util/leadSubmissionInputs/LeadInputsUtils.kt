package com.belvelix.leadform.util.leadSubmissionInputs

import com.belvelix.leadform.util.TrackingUtils
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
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

        /** The lead's category as tracking reports it: the tracked property status, e.g. "for_sale" or "not_for_sale". */
        fun getCategory(leadSubmissionModel: LeadSubmissionModel): String =
            PropertyStatus.getPropertyStatusForTracking(leadSubmissionModel.propertyStatus).orEmpty()

        /** The lead's listing type for tracking, from its ad type. */
        fun getListingType(leadSubmissionModel: LeadSubmissionModel): String? =
            TrackingUtils.getAdType(leadSubmissionModel).listingType
    }
}
