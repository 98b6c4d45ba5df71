/*
 * Maps a Places SDK `Place` into the app's `GooglePlace`. Most fields pass straight through, the
 * locale is fixed to `Locale.US`, and location and viewport go through helpers in
 * `GooglePlaceMapperKt`.
 */
package com.belvelix.searcheditor.mapper

import com.google.android.libraries.places.api.model.Place
import com.belvelix.realtor_core.javalib.model.responses.GooglePlace
import com.belvelix.realtor_core.utils.Strings
import java.util.Locale
import javax.inject.Inject

class GooglePlaceMapper @Inject constructor() {
    fun toGooglePlace(place: Place): GooglePlace {
        // A missing rating or price level becomes 0, and attributions are joined into one
        // comma-separated string, or left null when absent.
        return GooglePlace(
            place.id,
            place.placeTypes,
            place.formattedAddress,
            Locale.US,
            place.displayName,
            getLocation(place),
            getViewport(place),
            place.websiteUri?.toString(),
            place.internationalPhoneNumber,
            place.rating?.toFloat() ?: 0f,
            place.priceLevel ?: 0,
            place.attributions?.let { Strings.toCommaSeparatedList(it) }
        )
    }
}
