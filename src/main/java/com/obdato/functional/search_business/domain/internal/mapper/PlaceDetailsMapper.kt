/*
 * Turns a Google Places SDK Place into the app's PlaceDetails. toPlaceDetails is the public entry
 * point, and it uses mapViewport for the bounding box.
 */
package com.obdato.functional.search_business.domain.internal.mapper

import com.google.android.libraries.places.api.model.Place
import com.obdato.functional.search_business.data.model.LatLong
import com.obdato.functional.search_business.domain.model.Coordinate
import com.obdato.functional.search_business.domain.model.PlaceDetails
import com.obdato.functional.search_business.domain.model.Viewport
import javax.inject.Inject

class PlaceDetailsMapper @Inject constructor() {
    /**
     * Returns a viewport only when both corners are present. If either corner is missing, the
     * whole viewport is null rather than half filled.
     */
    private fun mapViewport(googlePlace: Place?): Viewport? {
        val northeast = googlePlace?.viewport?.northeast
        val southwest = googlePlace?.viewport?.southwest

        return if (northeast != null && southwest != null) {
            Viewport(
                LatLong(latitude = northeast.latitude, longitude = northeast.longitude),
                LatLong(latitude = southwest.latitude, longitude = southwest.longitude)
            )
        } else null
    }

    /**
     * A missing id becomes an empty string and missing place types become an empty list, so these
     * two fields are never null. websiteUri is converted to its string form.
     */
    fun toPlaceDetails(googlePlace: Place): PlaceDetails =
        PlaceDetails(
            placeId = googlePlace.id.orEmpty(),
            formattedAddress = googlePlace.formattedAddress,
            displayName = googlePlace.displayName,
            location = googlePlace.location?.let { Coordinate(lat = it.latitude, lon = it.longitude) },
            viewport = mapViewport(googlePlace),
            websiteUri = googlePlace.websiteUri?.toString(),
            phoneNumber = googlePlace.internationalPhoneNumber,
            rating = googlePlace.rating,
            priceLevel = googlePlace.priceLevel,
            types = googlePlace.placeTypes ?: emptyList()
        )
}
