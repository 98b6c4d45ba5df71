/*
 * Copies the postal code, state, county, street and city of a domain SchoolLocation into a new
 * response Location.
 */
package com.obdato.functional.search_business.extensions

import com.belvelix.realtor_core.javalib.model.responses.Location
import com.obdato.functional.search_business.domain.model.SchoolLocation

fun SchoolLocation.toLocation() = Location().also {
    it.postal_code = this.postalCode
    it.state = this.state
    it.county = this.county
    it.street = this.street
    it.city = this.city
}
