/*
 * Builds Apollo ConsentDataInput values from a LeadSubmissionModel's consenting parties, and turns
 * new-homes builder advertisers into consenting parties. The for-sale builder pairs tcpaLanguage
 * with the party, while the rental builder uses the party's fullDisclaimer.
 */
package com.belvelix.leadform.util.leadSubmissionInputs

import com.apollographql.apollo3.api.Optional
import com.belvelix.ldplib.domain.model.LeadFormCardModel
import com.belvelix.network.util.toOptional
import com.belvelix.realtor.type.ConsentDataInput
import com.belvelix.realtor.type.ConsentPartyDataInput
import com.belvelix.realtor_core.javalib.model.domain.ConsentingParty
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

fun LeadSubmissionModel.`xToForSaleLeadConsentData`(): Optional<ConsentDataInput?> {
            // Only the first consenting party is sent; with no parties, null goes to toOptional
            // instead of a list.
            val x = if(this.consentingParties.isNotEmpty()){
                listOf(ConsentPartyDataInput(consentingParties.first().id, consentingParties.first().fullName))
            }else{
                null
            }
            val list =  ConsentDataInput(tcpaLanguage, consenting_parties = toOptional(x))
            return toOptional(list)
}

fun LeadSubmissionModel.`xToRentalLeadConsentData`(isEmailLead: Boolean = true): Optional<ConsentDataInput?> {
    // Absent unless this is an email lead, isRentalsJepsenPart1Enabled holds and a party exists;
    // then only the first party is used.
    return if(isEmailLead && isRentalsJepsenPart1Enabled){
        this.consentingParties.takeIf{ it.isNotEmpty()}
            ?.first()
            ?.let {
            ConsentDataInput(it.fullDisclaimer, consenting_parties = toOptional(listOf(ConsentPartyDataInput(it.id, it.fullName))))
        }?.let { toOptional(it) } ?: Optional.Absent
    }else{
        Optional.Absent
    }
}

fun `xAddNewHomesLeadConsent`(model: LeadFormCardModel):List<ConsentingParty> {
    val consents = mutableListOf<ConsentingParty>()
    // A null builderAdvertisers gives an empty list; each advertiser becomes one party with an
    // empty third argument.
    model.builderAdvertisers?.forEach {
        consents.add(
            ConsentingParty(
                "${it.advertiserId}",
                it.name.toString(),
                ""
            )
        )
    }

    return consents
}
