/*
 * Converts domain preferences into the consumer profile service's network model. The min/max pairs
 * are grouped into Baths, Beds and PriceRange, and the location is copied field by field.
 */
@file:JvmName("ConsumerPreferencesDomainKt")

package com.obdato.functional.cps.domain.model

import com.belvelix.network.rest.consumer_profile_service.domain.Baths
import com.belvelix.network.rest.consumer_profile_service.domain.Beds
import com.belvelix.network.rest.consumer_profile_service.domain.ConsumerPreferences
import com.belvelix.network.rest.consumer_profile_service.domain.Location
import com.belvelix.network.rest.consumer_profile_service.domain.PriceRange

fun ConsumerPreferencesDomain.toConsumerPreferences(): ConsumerPreferences {
    // Arguments are positional, so their order must match the ConsumerPreferences and Location
    // constructors. The source field is not carried over.
    return ConsumerPreferences(
        Baths(minBaths, maxBaths),
        Beds(minBeds, maxBeds),
        intents,
        Location(
            location.address,
            location.areaType,
            location.category,
            location.city,
            location.county,
            location.latitude,
            location.longitude,
            location.searchText,
            location.state,
            location.stateCode,
            location.street,
            location.zip
        ),
        PriceRange(minPrice, maxPrice),
        propertyTypes
    )
}
