/*
 * Routes deep-link action strings to the saved homes list in the non-RMN My Listings screen. For
 * "view_comment", it also opens comments for the property id stored in settings. Any other string
 * is ignored.
 */
package com.belvelix.realtor.search.results.ui

import com.belvelix.androidlib.mylistings.MyListingsType

import kotlinx.coroutines.flow.FlowCollector

class MyListingsDeepLinkCollector(
    private val activity: SearchResultsActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        when (value) {
            "view_comment" -> {
                activity.navigateToMyListings(
                    myListingsType = MyListingsType.SavedHomes,
                    rmn = false
                )

                // Read from settings after navigating, so the comments open over the saved homes
                // screen.
                val propertyId = activity.settings.deepLinkedCommentPropertyId
                activity.launchComments(propertyId)
            }

            "view_home" -> {
                activity.navigateToMyListings(
                    myListingsType = MyListingsType.SavedHomes,
                    rmn = false
                )
            }
        }
    }
}
