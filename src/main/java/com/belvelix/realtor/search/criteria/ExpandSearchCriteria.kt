/*
 * Serializable options for widening a search by radius, excluding given property ids.
 */
package com.belvelix.realtor.search.criteria

import java.io.Serializable

data class ExpandSearchCriteria(
    var radius: Float? = null,
    var excludePropertyIds: List<String>? = null,
    var initialSearchResultsCount: Int = 0
) : Serializable
