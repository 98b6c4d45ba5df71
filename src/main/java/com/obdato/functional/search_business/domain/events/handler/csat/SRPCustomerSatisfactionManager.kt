/*
 * Feeds search-results-page state into zalbetiaManager in response to analytics events. A map/list
 * toggle event sets its map-or-list mode. A search event reads the property status filter from the
 * SEARCH_INPUT global held in the repository and sets its home sale status. Every other event type
 * is ignored, and the class keeps no state of its own.
 */
package com.obdato.functional.search_business.domain.events.handler.csat

import com.belvelix.androidlib.ZalbetiaManager
import com.belvelix.androidlib.ZalbetiaManagerImpl
import com.obdato.functional.search_business.data.repository.SearchAnalyticsGlobalRepository
import com.obdato.functional.search_business.domain.events.handler.EventHandler
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent
import com.obdato.functional.search_business.domain.events.state.SearchAnalyticsGlobal
import com.obdato.functional.search_business.domain.events.state.SearchAnalyticsGlobalType
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.utils.SearchResultsPageViewMode
import javax.inject.Inject

internal class SRPCustomerSatisfactionManager @Inject constructor(
    private val zalbetiaManager: ZalbetiaManager,
    private val repository: SearchAnalyticsGlobalRepository
) : EventHandler {

    /**
     * Because this when is an expression with no else branch, it has to name every
     * SearchResultsPageViewMode value, so a new view mode will not compile until it is mapped
     * here.
     */
    private fun updateViewMode(viewMode: SearchResultsPageViewMode) {
        zalbetiaManager.setMapOrList(
            when (viewMode) {
                SearchResultsPageViewMode.LIST -> ZalbetiaManagerImpl.Companion.MapOrList.LIST
                SearchResultsPageViewMode.MAP -> ZalbetiaManagerImpl.Companion.MapOrList.MAP
            }
        )
    }

    private fun updateHomeSaleStatus() {
        // The safe cast and the null-safe chain give null if the global is missing, is another
        // state type, or has no input, filters or status. The value is read when the search event
        // is handled, so the repository must already hold the new search input by then or the
        // previous filters are reported.
        val searchPropertyStatus = (repository.getGlobal(SearchAnalyticsGlobalType.SEARCH_INPUT) as? SearchAnalyticsGlobal.SearchInputState)
            ?.input
            ?.filters
            ?.searchPropertyStatusMode

        // When no status can be read, nothing is sent, so the last status reported to
        // zalbetiaManager stays in place.
        if (searchPropertyStatus != null) {
            zalbetiaManager.setHomeSaleStatus(
                // Any status other than for sale or for rent is reported as not for sale.
                when (searchPropertyStatus) {
                    SearchPropertyStatus.FOR_SALE -> ZalbetiaManagerImpl.Companion.HomeSaleStatus.FOR_SALE
                    SearchPropertyStatus.FOR_RENT -> ZalbetiaManagerImpl.Companion.HomeSaleStatus.FOR_RENT
                    else -> ZalbetiaManagerImpl.Companion.HomeSaleStatus.NOT_FOR_SALE
                }
            )
        }
    }

    /**
     * Each branch triggers one update, so the two zalbetiaManager settings change independently of
     * each other.
     */
    override fun handle(event: SearchAnalyticsEvent) {
        when (event) {
            is SearchAnalyticsEvent.MapListViewToggleEvent -> {
                updateViewMode(event.viewMode)
            }
            is SearchAnalyticsEvent.SearchEvent -> {
                updateHomeSaleStatus()
            }

            else -> {}
        }
    }
}
