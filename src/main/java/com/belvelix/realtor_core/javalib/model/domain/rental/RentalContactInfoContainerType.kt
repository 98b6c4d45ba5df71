/*
 * Source kinds that a RentalContactInfoContainer's type field can take.
 */
package com.belvelix.realtor_core.javalib.model.domain.rental

enum class RentalContactInfoContainerType {
    CRMLS,
    MLS,
    AVAIL,
    PREMIUM_PMC,
    ILS_FEATURED,
    ILS_OTHER,
    ZILLOW
}
