/*
 * Concrete search intents for this module, supplying the repository and the nearby-listings
 * behaviour to the shared base class.
 */
package com.belvelix.realtor.search.results.intents

import android.content.Intent

import com.belvelix.realtor.search.repository.SearchRepository
import com.belvelix.realtor.search.results.AbstractSearchIntents
import javax.inject.Inject

class SearchIntents @Inject constructor(searchRepository: SearchRepository) : AbstractSearchIntents() {

    /**
     * Assigns the inherited repository during construction, so it is set before any method runs.
     */
    init {
        this.searchRepository = searchRepository
    }

    override fun intentForNearbyListings(): Intent = intentForNearbyHomesMapView()
}
