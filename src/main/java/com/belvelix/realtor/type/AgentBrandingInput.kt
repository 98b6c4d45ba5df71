package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 *
 * fields: [{name=profile_id, type=String, required=false},
 *          {name=fulfillment_id, type=String, required=false},
 *          {name=nrds_id, type=String, required=false},
 *          {name=languages_filter_criteria, type=LanguagesFilterCriteriaInput, required=false},
 *          {name=domain, type=String, required=false}]
 * type: InputObject
 */
data class AgentBrandingInput(
        val profile_id: Optional<String?> = Optional.Absent,
        val fulfillment_id: Optional<String?> = Optional.Absent,
        val nrds_id: Optional<String?> = Optional.Absent,
        val languages_filter_criteria: Optional<LanguagesFilterCriteriaInput?> = Optional.Absent,
        val domain: Optional<String?> = Optional.Absent
) {
}
