/*
 * Contract for the result of a consented lead submission: success delivers the submitted lead and
 * its related listings, failure a title and message.
 */
package com.belvelix.leadform

import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

interface SubmitLeadConsentCallback {

    fun onSuccess(
        leadSubmissionModel: LeadSubmissionModel,
        mightAlsoLikeResults: List<MightAlsoLikeListingModel>
    )

    fun onFailure(title: String, message: String)
}
