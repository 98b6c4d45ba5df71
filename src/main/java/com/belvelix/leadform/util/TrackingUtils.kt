package com.belvelix.leadform.util

import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.network.tracking.enums.AdType

/**
 * Tracking values the lead managers read off a lead.
 */
object TrackingUtils {

    /** Showcase takes precedence over co-brokered; anything else is basic. */
    fun getAdType(leadSubmissionModel: LeadSubmissionModel): AdType = when {
        leadSubmissionModel.isShowcase -> AdType.SHOWCASE
        leadSubmissionModel.isCobrokered -> AdType.COBROKE
        else -> AdType.BASIC
    }
}
