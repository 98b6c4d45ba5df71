package com.belvelix.graphql.converter

import com.belvelix.realtor.type.ContactedPropertyListingType
import com.belvelix.realtor.type.SavedPropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

/**
 * Only for_rent becomes FOR_RENT. Every other status, including sold, off-market and not-for-sale,
 * is reported as FOR_SALE.
 */
fun PropertyStatus.toContactedPropertyListingType(): ContactedPropertyListingType =
    when (this) {
        PropertyStatus.for_rent -> ContactedPropertyListingType.FOR_RENT
        else -> ContactedPropertyListingType.FOR_SALE
    }

/**
 * Unlike the mapping above, statuses not listed here become `$UNKNOWN` rather than FOR_SALE.
 */
fun PropertyStatus.toSavedPropertyStatus() =
    when (this) {
        PropertyStatus.for_rent -> SavedPropertyStatus.FOR_RENT
        PropertyStatus.for_sale -> SavedPropertyStatus.FOR_SALE
        PropertyStatus.ready_to_build -> SavedPropertyStatus.FOR_SALE
        PropertyStatus.recently_sold -> SavedPropertyStatus.FOR_SALE
        PropertyStatus.off_market -> SavedPropertyStatus.FOR_SALE
        PropertyStatus.not_for_sale -> SavedPropertyStatus.FOR_SALE
        else -> SavedPropertyStatus.`$UNKNOWN`
    }
