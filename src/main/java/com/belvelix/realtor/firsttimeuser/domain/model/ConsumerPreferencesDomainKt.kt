@file:JvmName("ConsumerPreferencesDomainKt")

package com.belvelix.realtor.firsttimeuser.domain.model

import com.belvelix.network.rest.consumer_profile_service.domain.Baths
import com.belvelix.network.rest.consumer_profile_service.domain.Beds
import com.belvelix.network.rest.consumer_profile_service.domain.ConsumerPreferences
import com.belvelix.network.rest.consumer_profile_service.domain.Location
import com.belvelix.network.rest.consumer_profile_service.domain.PriceRange

/**
 * Converter of the this data class to network data that is needed to represent the Consumer Profile Service requirements
 */

internal fun ConsumerPreferencesDomain.xMapToNetworkData() = ConsumerPreferences(
    Baths(min = minBaths, max = maxBaths),
    Beds(min = minBeds, max = maxBeds),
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
    PriceRange(min = minPrice, max = maxPrice),
    propertyTypes
)
