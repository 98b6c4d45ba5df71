/*
 * Copies only the id and name of a domain district summary into a new response DistrictSummary.
 */
package com.obdato.functional.search_business.extensions

import com.belvelix.realtor_core.javalib.model.responses.School
import com.obdato.functional.search_business.domain.model.SchoolDistrictSummary

fun SchoolDistrictSummary.toResponseDistrictSummary() = School.DistrictSummary().also {
    it.id = this.id
    it.name = this.name
}
