/*
 * Mutable holder for location fields, all nullable and null by default; SearchInputFactory reads
 * them to choose the location kind, title and location info.
 */
package com.obdato.functional.deeplink.search.srp

data class SearchLocationBuilder(
    var city: String? = null,
    var slugId: String? = null,
    var citySlugId: String? = null,
    var state: String? = null,
    var zipCode: String? = null,
    var neighborhood: String? = null,
    var county: String? = null,
    var street: String? = null,
    var park: String? = null,
    var university: String? = null,
    var school: String? = null,
    var schoolId: String? = null,
    var schoolDistrict: String? = null,
    var schoolDistrictId: String? = null,
)
