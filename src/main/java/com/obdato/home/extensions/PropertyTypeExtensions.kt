package com.obdato.home.extensions

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType
import com.obdato.functional.search_business.domain.model.SearchPropertyType

/**
 * Converts the PropertyType model to the server key of the matching SearchPropertyType, or null when there is no match.
 */
internal fun PropertyType.toSearchPropertyTypeValue(): String? =
    when (this) {
        // Returns the server key string, not the enum. Names differ in places, such as co_op to
        // COOP and condo to CONDOS. Unlisted types give null.
        PropertyType.apartment -> SearchPropertyType.APARTMENT.serverKey
        PropertyType.co_op -> SearchPropertyType.COOP.serverKey
        PropertyType.condo -> SearchPropertyType.CONDOS.serverKey
        PropertyType.farm -> SearchPropertyType.FARM.serverKey
        PropertyType.land -> SearchPropertyType.LAND.serverKey
        PropertyType.mobile -> SearchPropertyType.MOBILE.serverKey
        PropertyType.multi_family -> SearchPropertyType.MULTI_FAMILY.serverKey
        PropertyType.single_family -> SearchPropertyType.SINGLE_FAMILY.serverKey
        PropertyType.townhome -> SearchPropertyType.TOWNHOMES.serverKey
        else -> null
    }
