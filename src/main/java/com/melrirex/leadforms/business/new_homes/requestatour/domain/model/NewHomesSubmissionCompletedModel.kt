package com.melrirex.leadforms.business.new_homes.requestatour.domain.model

import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

/**
 * Data-holder returned from the repository once a NewHomes Request a Tour lead
 * has been submitted successfully.
 *
 * @param leadSubmissionModel    The [LeadSubmissionModel] of the submitted lead.
 * @param mightAlsoLikeResults   Optional list of "You Might Also Like" results;
 *                               may be null if not supplied.
 */
data class NewHomesSubmissionCompletedModel(
    val leadSubmissionModel: LeadSubmissionModel,
    val mightAlsoLikeResults: List<*>?,
)
