/*
 * Holds the details of one place as a serializable record whose fields can all be changed. Every
 * field is optional, but rating and price level default to zero instead of null.
 */
package com.belvelix.realtor_core.javalib.model.responses

import com.belvelix.realtor_core.javalib.model.domain.LatLngBounds
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import java.io.Serializable
import java.util.Locale

/**
 * Represents a Google Place.
 */
data class GooglePlace(
    var id: String? = null,
    var placeTypes: List<String>? = null,
    var address: String? = null,
    var locale: Locale? = null,
    var name: String? = null,
    var latLng: LatLong? = null,
    var viewport: LatLngBounds? = null,
    var websiteUri: String? = null,
    var phoneNumber: String? = null,
    var rating: Float? = 0.0f,
    var priceLevel: Int? = 0,
    var attributions: String? = null,
) : Serializable {

    companion object {
        /**
         * The version is fixed so Java serialization accepts stored instances as long as the class
         * shape stays the same.
         */
        private const val serialVersionUID = 1L
    }

}
