/*
 * Declares a callback-based entry point for submitting a lead: callers pass the lead, a mapper for
 * its data form, and a callback that receives the success or failure outcome.
 */
package com.belvelix.leadform.forsalejepsen.domain.usecase

import com.belvelix.leadform.SubmitLeadConsentCallback
import com.belvelix.leadform.forsalejepsen.domain.mapper.LeadInputDomainToDataMapper
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

interface SubmitLeadConsentManager {

    fun submitLead(
        leadSubmissionModel: LeadSubmissionModel,
        mapper: LeadInputDomainToDataMapper,
        callback: SubmitLeadConsentCallback
    )
}
