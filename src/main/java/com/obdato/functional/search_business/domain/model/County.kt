/*
 * Holds a county's FIPS code, name and state code, each nullable.
 */
package com.obdato.functional.search_business.domain.model

data class County(
    val fips: String?,
    val name: String?,
    val stateCode: String?,
)
