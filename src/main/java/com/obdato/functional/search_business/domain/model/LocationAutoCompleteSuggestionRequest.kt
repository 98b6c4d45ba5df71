/*
 * Carries the text typed for a location autocomplete lookup, with both status fields defaulting to
 * their unknown or OTHER values when omitted.
 */
package com.obdato.functional.search_business.domain.model

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

data class LocationAutoCompleteSuggestionRequest(
    val searchText: String,
    val propertyStatus: PropertyStatus = PropertyStatus.unknown,
    val searchPropertyStatus: SearchPropertyStatus = SearchPropertyStatus.OTHER
)
