/*
 * Builds Intents for first-time-user search entry points by delegating to SearchIntents and then
 * adding extras or filters. The two boolean flags pick rental criteria only when the user is
 * renting and not buying. Every other combination, including both true or both false, falls back
 * to sale criteria.
 */
package com.belvelix.realtor.search.results.intents

import android.content.Intent

import com.belvelix.androidlib.delegation.IFtueSearchIntent
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria
import com.belvelix.realtor_core.javalib.model.activity.ActivityExtraKeys
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion
import javax.inject.Inject

class FtueSearchIntent @Inject constructor(private val searchIntents: SearchIntents) : IFtueSearchIntent {
    /**
     * Same intent as the nearby homes map view, plus a flag marking the user as coming from the
     * sell flow.
     */
    override fun intentForMyHome(): Intent {
        return searchIntents.intentForNearbyHomesMapView().apply {
            putExtra(ActivityExtraKeys.IS_USER_FROM_FTUE_SELL_FLOW, true)
        }
    }

    override fun intentForNearbyHomesMapView(): Intent {
        return searchIntents.intentForNearbyHomesMapView()
    }

    fun intentForNearbyRentals(): Intent {
        return searchIntents.intentForNearbyRentals()
    }

    /**
     * Builds default criteria, turns them into a search intent and sets the commute extra to false
     * on the result.
     */
    override fun intentForSearch(isRenting: Boolean, isBuying: Boolean) =
        (
            if (isRenting && !isBuying) {
                AbstractSearchCriteria.forDefaultRentalSearch()
            } else {
                AbstractSearchCriteria.forDefaultSaleSearch()
            }
            ).run {
            searchIntents.intentForSearch(this).apply {
                putExtra("commute", false)
            }
        }

    override fun intentForSearch(
        isRenting: Boolean,
        isBuying: Boolean,
        locationSuggestion: LocationSuggestion?,
        minimumBaths: Float?,
        minimumBeds: Int?,
        minimumPrice: Int?,
        maximumPrice: Int?,
        listOfPropertyTypes: List<PropertyType>?
    ) = (
        if (locationSuggestion == null) {
            // With no location chosen, the search falls back to nearby criteria; otherwise it
            // starts a new search that gets the suggestion below.
            if (isRenting && !isBuying) {
                AbstractSearchCriteria.forNearbyRentals()
            } else {
                AbstractSearchCriteria.forNearbyHomesMapView()
            }
        } else {
            if (isRenting && !isBuying) {
                AbstractSearchCriteria.forNewRentalSearch()
            } else {
                AbstractSearchCriteria.forNewSaleSearch()
            }
        }
        ).apply {
        // Each filter is set only when its argument is non-null, so a null keeps whatever default
        // the chosen criteria already have.
        minimumBaths?.let { setMinBaths(minimumBaths) }
        minimumBeds?.let { setMinBeds(minimumBeds) }
        minimumPrice?.let { setMinPrice(minimumPrice) }
        maximumPrice?.let { setMaxPrice(maximumPrice) }
        locationSuggestion?.let { setSelectedSuggestion(locationSuggestion) }
        listOfPropertyTypes?.let { setPropertyTypes(listOfPropertyTypes) }
    }.run {
        searchIntents.intentForSearch(this)
    }
}
