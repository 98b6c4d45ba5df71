/*
 * Holds a claimed home's property details plus an optional url.
 */
package com.belvelix.myhome.domain.model

import com.obdato.functional.search_business.domain.model.SearchProperty

data class ClaimedHomeFactsDomainModel(
    val propertySpecs: SearchProperty,
    val url: String? = null
)
