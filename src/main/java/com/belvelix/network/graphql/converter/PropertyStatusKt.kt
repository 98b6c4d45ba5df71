/*
 * Extension functions translate the domain PropertyStatus enum into two GraphQL enum types. Each
 * is a pure when-mapping with no shared state: rent stays rent, and most other statuses collapse
 * to for_sale.
 */
package com.belvelix.network.graphql.converter

import com.belvelix.realtor.type.ContactedPropertyListingType
import com.belvelix.realtor.type.SavedPropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

/**
 * Only for_rent is told apart here; every other status, including off_market or recently_sold,
 * yields for_sale.
 */
fun PropertyStatus.toContactedPropertyListingType(): ContactedPropertyListingType {
    return when(this) {
        PropertyStatus.for_rent -> ContactedPropertyListingType.for_rent
        else -> ContactedPropertyListingType.for_sale
    }
}

/**
 * for_rent maps to for_rent and the six other listed statuses to for_sale; any other status maps
 * to UNKNOWN__.
 */
fun PropertyStatus.toSavedPropertyStatus(): SavedPropertyStatus {
    return when(this) {
        PropertyStatus.for_sale -> SavedPropertyStatus.for_sale
        PropertyStatus.for_rent -> SavedPropertyStatus.for_rent
        PropertyStatus.ready_to_build -> SavedPropertyStatus.for_sale
        PropertyStatus.active -> SavedPropertyStatus.for_sale
        PropertyStatus.recently_sold -> SavedPropertyStatus.for_sale
        PropertyStatus.off_market -> SavedPropertyStatus.for_sale
        PropertyStatus.not_for_sale -> SavedPropertyStatus.for_sale
        else -> SavedPropertyStatus.UNKNOWN__
    }
}
