/*
 * Converts a consenting-parties query result into the domain model, turning absent lists and
 * optional party fields into empty values.
 */
package com.belvelix.ldplib.data.mapper

import com.belvelix.ldplib.domain.model.ConsentingPartiesModel
import com.belvelix.ldplib.domain.model.ConsentingPartyModel
import com.belvelix.realtor.queries.GetConsentingPartiesQuery

object ConsentingPartiesMapper {

    fun toModel(consentingParties: GetConsentingPartiesQuery.Get_consenting_parties): ConsentingPartiesModel = ConsentingPartiesModel(consentingParties.suggestion_id, consentingParties.product,
        consentingParties.consenting_parties?.map {
            ConsentingPartyModel(
                it.party_id,
                it.party_full_name,
                it.party_name,
                it.party_affiliation ?: "",
                it.party_image ?: ""
            )
        }?.toList() ?: emptyList()
    )
}
