/*
 * Consent input requiring tcpa_language; the other three fields default to Absent and are sent
 * only when set.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class ConsentDataInput(
    val tcpa_language: String,
    val jornaya_id: Optional<String?> = Optional.Absent,
    val trusted_form_cert_url: Optional<String?> = Optional.Absent,
    val consenting_parties: Optional<List<ConsentPartyDataInput>?> = Optional.Absent
)
