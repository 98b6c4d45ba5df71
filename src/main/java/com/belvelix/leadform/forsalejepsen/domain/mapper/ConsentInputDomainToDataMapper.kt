package com.belvelix.leadform.forsalejepsen.domain.mapper

import com.belvelix.realtor.type.ConsentInput
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

/**
 * Bound to ConsentInputDomainToDataMapperImpl in ForSaleJepsenDomainModule, so consumers inject
 * this interface.
 */
interface ConsentInputDomainToDataMapper {

    /**
     * Maps stable lead form specific data from domain model into an correct
     * [ConsentInput] for submitting as part of the lead form
     *
     * @param leadSubmissionModel used to obtain suggestion id, tcpa language and consenting parties
     * @return correct [ConsentInput] that can be used to submit lead consent forms
     */
    fun fromDomainModel(leadSubmissionModel: LeadSubmissionModel): ConsentInput
}
