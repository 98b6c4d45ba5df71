package com.belvelix.graphql.converter

import com.belvelix.realtor.type.ContactedPropertyListingType
import com.belvelix.realtor.type.SavedPropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

/**
 * Only for_rent becomes for_rent. Every other status, including sold, off-market and not-for-sale,
 * is reported as for_sale.
 */
fun PropertyStatus.toContactedPropertyListingType(): ContactedPropertyListingType =
    when (this) {
        PropertyStatus.for_rent -> ContactedPropertyListingType.for_rent
        else -> ContactedPropertyListingType.for_sale
    }

/**
 * Unlike the mapping above, statuses not listed here become UNKNOWN__ rather than for_sale.
 */
fun PropertyStatus.toSavedPropertyStatus() =
    when (this) {
        PropertyStatus.for_rent -> SavedPropertyStatus.for_rent
        PropertyStatus.for_sale -> SavedPropertyStatus.for_sale
        PropertyStatus.ready_to_build -> SavedPropertyStatus.for_sale
        PropertyStatus.recently_sold -> SavedPropertyStatus.for_sale
        PropertyStatus.off_market -> SavedPropertyStatus.for_sale
        PropertyStatus.not_for_sale -> SavedPropertyStatus.for_sale
        else -> SavedPropertyStatus.UNKNOWN__
    }
