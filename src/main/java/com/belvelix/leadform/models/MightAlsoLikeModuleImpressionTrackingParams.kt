/*
 * Groups a lead submission, a list of listing results and their page, rank, section and origin
 * context into one immutable value. As a data class it gets equals, hashCode, copy and component
 * functions from its eight properties.
 */
package com.belvelix.leadform.models

import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource

data class MightAlsoLikeModuleImpressionTrackingParams(
    val leadSubmissionModel: LeadSubmissionModel,
    val results: List<MightAlsoLikeListingModel>,
    val siteSection: String?,
    val ldpLaunchSource: LdpLaunchSource,
    val page: Int,
    val rank: Int,
    val originId: String?,
    val ymalResultsSize: String,
)
