/*
 * Turns a tap on a listing into a launch of its listing detail screen, taking the tap either
 * directly as a RealtyEntity or as an AdapterView position. Both entry points drop null input and
 * expired listings with an error log, and only an unexpired listing reaches launchLDPActivity.
 * That method calls listingManager.e0 with the property index, starts a performance timer, and
 * asks the view model for a launch intent built from searchCriteria, the listing, the timer and
 * settings. The resulting intent goes to the onLaunchActivityIntent callback, so the caller
 * decides how to start it; searchCriteria must be set beforehand or nothing is launched.
 */
package com.belvelix.realtor.mylistings.callback

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria
import com.belvelix.realtor.search.results.SearchResults
import com.belvelix.realtor.search.results.ui.CanLaunchLdp
import com.belvelix.realtor.search.results.viewmodel.SearchResultsViewModel
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.javalib.timer.TimerManager
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.searchresults.ISearchResultsItemClickListener

class LaunchLdpOnRealtyEntityClickFromMyListings(
    private val listingManager: ListingDetailRepository,
    private val settings: ISettings,
    private val searchResultsViewModel: SearchResultsViewModel,
    private val onLaunchActivityIntent: (Intent) -> Unit
) :
    AdapterView.OnItemClickListener, CanLaunchLdp,
    ISearchResultsItemClickListener {

    /**
     * Null means a tap still calls e0 and starts the timer, but no intent is prepared or launched.
     */
    var searchCriteria: AbstractSearchCriteria? = null
    var realtyEntityList: SearchResults = SearchResults()

    /**
     * Null logs and returns; an unexpired listing launches; an expired one is only logged, so the
     * second check can only be true when reached.
     */
    override fun onItemClick(listing: RealtyEntity?) {
        if (listing == null) {
            RealtorLog.e(
                LaunchLdpOnRealtyEntityClickFromMyListings::class.simpleName,
                "Listing is null!"
            )
            return
        }
        if (!listing.is_expired) {
            launchLDPActivity(listing)
            return
        }
        if (listing.is_expired) {
            RealtorLog.e(
                LaunchLdpOnRealtyEntityClickFromMyListings::class.simpleName,
                "Listing is expired"
            )
            return
        }
    }

    /**
     * A null parent is logged; an item that is not a RealtyEntity is ignored without any log;
     * otherwise the same expired rule as the other overload applies.
     */
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        if (parent == null) {
            RealtorLog.e(
                LaunchLdpOnRealtyEntityClickFromMyListings::class.simpleName,
                "Parent is null!"
            )
            return
        }
        val o = parent.getItemAtPosition(position)
        val itemIsRealtyEntity = o is RealtyEntity
        if (itemIsRealtyEntity && !(o as RealtyEntity).is_expired) {
            launchLDPActivity(o)
            return
        }
        if (itemIsRealtyEntity && (o as RealtyEntity).is_expired) {
            RealtorLog.e(
                LaunchLdpOnRealtyEntityClickFromMyListings::class.simpleName,
                "Listing is expired"
            )
            return
        }
    }

    override fun launchLDPActivity(listing: RealtyEntity) {
        val searchCriteria = searchCriteria
        // Runs before searchCriteria is checked, so it happens even when no launch follows.
        listingManager.e0(listing.propertyIndex)

        val timerManager = TimerManager(false)
        // Started here and passed into the intent, so the measured span begins at the tap rather
        // than when the detail screen is built.
        timerManager.startTimer(Action.PERFORMANCE_LISTING_DETAIL_LAUNCH)

        val ldpLaunchIntent: Intent? =
            searchCriteria?.let { safeSearchCriteria ->
                searchResultsViewModel.prepareLdpLaunchIntent(
                    safeSearchCriteria,
                    listing,
                    timerManager,
                    settings
                )
            }

        // A null intent, from missing searchCriteria or from the view model, is silently dropped.
        ldpLaunchIntent?.let(onLaunchActivityIntent)
    }
}
