package com.belvelix.realtor_core.javalib.model.domain

import java.io.Serializable

/**
 * What the listing that a "you may also like" list was built from looked like.
 */
data class YmalOriginalListingData(
    val isFtmLiteDesign: Boolean = false,
    val isSearchFsYmal: Boolean = false,
    val isNhLdpYmal: Boolean = false,
) : Serializable {
    constructor(isHomeAddressSearch: Boolean, isNewConstruction: Boolean) : this(
        isFtmLiteDesign = isHomeAddressSearch,
        isSearchFsYmal = !isHomeAddressSearch,
        isNhLdpYmal = isNewConstruction,
    )
}
