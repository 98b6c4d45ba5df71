/*
 * Turns a lead submission's consenting parties and TCPA language into an optional GraphQL consent
 * input.
 */
package com.belvelix.leadform.sellerjepsen.data.utils

import com.apollographql.apollo3.api.Optional
import com.belvelix.network.util.toOptional
import com.belvelix.realtor.type.ConsentDataInput
import com.belvelix.realtor.type.ConsentPartyDataInput
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

object ConsentDataInputUtils {
  fun fromDataMapper(leadSubmissionModel: LeadSubmissionModel): Optional<ConsentDataInput> {
    // Each party becomes an id and full-name pair. That list is wrapped as an Optional inside
    // ConsentDataInput, and the whole input is wrapped again.
    return leadSubmissionModel.consentingParties.map { ConsentPartyDataInput(it.id,
      it.fullName) }.toOptional().let {
      ConsentDataInput(tcpa_language = leadSubmissionModel.tcpaLanguage,
        consenting_parties = it)
    }.toOptional()
  }
}
