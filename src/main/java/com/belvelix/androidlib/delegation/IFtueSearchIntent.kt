/*
 * Each method only builds an Intent for the caller to start. The short intentForSearch takes just
 * whether the user rents or buys. The long one adds the location and the bath, bed, price and
 * property-type filters, each nullable.
 */
package com.belvelix.androidlib.delegation

import android.content.Intent
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion

/**
 * Builds the search intents that the first-run questionnaire and the collections open.
 */
interface IFtueSearchIntent {
    fun intentForMyHome(): Intent

    fun intentForNearbyHomesMapView(): Intent

    fun intentForSearch(isRenting: Boolean, isBuying: Boolean): Intent

    fun intentForSearch(
        isRenting: Boolean,
        isBuying: Boolean,
        locationSuggestion: LocationSuggestion?,
        minimumBaths: Float?,
        minimumBeds: Int?,
        minimumPrice: Int?,
        maximumPrice: Int?,
        listOfPropertyTypes: List<PropertyType>?
    ): Intent
}
