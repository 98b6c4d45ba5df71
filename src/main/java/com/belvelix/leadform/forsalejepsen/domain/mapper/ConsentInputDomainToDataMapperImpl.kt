/*
 * Builds the ConsentInput for a lead submission by copying the suggestion id, the consenting
 * parties and the TCPA language out of the domain LeadSubmissionModel.
 */
package com.belvelix.leadform.forsalejepsen.domain.mapper

import com.belvelix.network.util.toOptional
import com.belvelix.realtor.type.ConsentInput
import com.belvelix.realtor.type.ConsentingPartiesInput
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import javax.inject.Inject

class ConsentInputDomainToDataMapperImpl @Inject constructor() :
    ConsentInputDomainToDataMapper {

    override fun fromDomainModel(leadSubmissionModel: LeadSubmissionModel): ConsentInput {
        // A null suggestionId is replaced by an empty string before wrapping, so toOptional never
        // receives null here.
        val suggestionTokenId = toOptional(leadSubmissionModel.suggestionId ?: "")
        // Each party becomes one input with its id and full name, in the same order; an empty
        // party list yields an empty list.
        val consentingParties = toOptional(leadSubmissionModel.consentingParties.map {
            ConsentingPartiesInput(
                party_id = it.id,
                party_full_name = it.fullName
            )
        })

        return ConsentInput(
            suggestion_id = suggestionTokenId,
            consenting_parties = consentingParties,
            tcpa_language = leadSubmissionModel.tcpaLanguage
        )
    }
}
