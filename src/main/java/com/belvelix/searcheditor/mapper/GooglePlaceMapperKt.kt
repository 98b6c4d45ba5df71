/*
 * Converts a `Place`'s location and viewport into the app's `LatLong` and `LatLngBounds`,
 * returning null when the `Place` lacks them.
 */
@file:JvmName("GooglePlaceMapperKt")

package com.belvelix.searcheditor.mapper

import com.google.android.libraries.places.api.model.Place
import com.belvelix.realtor_core.javalib.model.domain.LatLngBounds
import com.belvelix.realtor_core.javalib.model.domain.LatLong

internal fun getLocation(place: Place): LatLong? {
    return place.location?.let { LatLong(it.latitude, it.longitude) }
}

// Builds the bounds from the viewport's north-west and south-east corners.
internal fun getViewport(place: Place): LatLngBounds? {
    val originalCoordinates = place.viewport ?: return null

    // The first corner pairs the north latitude with the west longitude, and the second pairs the
    // south latitude with the east longitude. For example, NE (41, -73) with SW (40, -74) gives
    // (41, -74) and (40, -73).
    val coordinate1 = LatLong(originalCoordinates.northeast.latitude, originalCoordinates.southwest.longitude)
    val coordinate2 = LatLong(originalCoordinates.southwest.latitude, originalCoordinates.northeast.longitude)

    return LatLngBounds(coordinate1, coordinate2)
}
