/*
 * Describes a searched location as a flat set of optional attributes: names paired with IDs for
 * park, university, school and school district, plus place names, slugs, center coordinates,
 * property status and an mprId. All fields default to null, so an empty instance is valid.
 */
package com.obdato.functional.search_business.domain.model

data class SearchLocationInfo(
    val fullAddress: String? = null,
    val street: String? = null,
    val zipCode: String? = null,
    val neighborhood: String? = null,
    val park: String? = null,
    val parkID: String? = null,
    val university: String? = null,
    val universityID: String? = null,
    val school: String? = null,
    val schoolID: String? = null,
    val schoolDistrict: String? = null,
    val schoolDistrictID: String? = null,
    val city: String? = null,
    val county: String? = null,
    val stateName: String? = null,
    val stateCode: String? = null,
    val slugId: String? = null,
    val citySlugId: String? = null,
    val centerCoordinates: Coordinate? = null,
    val propertyStatus: SearchPropertyStatus? = null,
    val mprId: String? = null
)
