/*
 * Sealed result of parsing location text: OnSuccess carries the text with its parsed criteria and
 * suggestion, while OnUnknown carries only the text; every field is nullable.
 */
package com.belvelix.realtor.search.state

import com.belvelix.realtor.search.criteria.LocationSearchCriteria
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion

sealed class LocationParserState {
    data class OnSuccess(
        val locationText: String?,
        val locationCriteria: LocationSearchCriteria?,
        val locationSuggestion: LocationSuggestion?
    ) : LocationParserState()
    data class OnUnknown(val locationText: String?) : LocationParserState()
}
