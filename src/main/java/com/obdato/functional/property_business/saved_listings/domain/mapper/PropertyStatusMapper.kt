/*
 * Converts the core library's property status into the saved-listings domain status.
 */
package com.obdato.functional.property_business.saved_listings.domain.mapper

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.obdato.functional.property_business.saved_listings.domain.model.PropertyStatus as DomainPropertyStatus

/**
 * A null receiver and every status not listed below fall through to FOR_SALE, so the mapping never
 * fails.
 */
fun PropertyStatus?.toDomainPropertyStatus(): DomainPropertyStatus = when (this) {
    PropertyStatus.for_rent -> DomainPropertyStatus.FOR_RENT
    PropertyStatus.ready_to_build -> DomainPropertyStatus.READY_TO_BUILD
    // The only renamed case: recently_sold becomes SOLD.
    PropertyStatus.recently_sold -> DomainPropertyStatus.SOLD
    PropertyStatus.just_taken_off_market -> DomainPropertyStatus.JUST_TAKEN_OFF_MARKET
    PropertyStatus.not_for_sale -> DomainPropertyStatus.NOT_FOR_SALE
    PropertyStatus.off_market -> DomainPropertyStatus.OFF_MARKET
    else -> DomainPropertyStatus.FOR_SALE
}
