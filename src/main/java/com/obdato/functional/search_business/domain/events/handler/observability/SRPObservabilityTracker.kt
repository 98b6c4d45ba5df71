/*
 * Turns search-results analytics events into tracking events that are logged to New Relic through
 * rdcTrackerManager. Each handler builds its attributes by joining maps from the mapper with `+`,
 * so a key in a later map replaces the same key from an earlier one. Some handlers also write
 * string-only copies of those maps into the conversion store and record a conversion through
 * searchConversionEventTracker. A listing card tap also starts an LDP load-time session.
 * resetSearch clears the conversion store before it refills the search and page attributes, so
 * filter and LDP attributes stay empty until a later page view or card tap writes them again.
 */
package com.obdato.functional.search_business.domain.events.handler.observability

import android.os.SystemClock
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.foundation.analytics.conversion.SearchConversionAnalyticsStore
import com.belvelix.foundation.analytics.conversion.SearchConversionEventTracker
import com.belvelix.foundation.analytics.loadtime.LdpLoadTimeSessionHolder
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent
import com.obdato.functional.search_business.domain.events.state.SearchAnalyticsGlobal
import com.obdato.functional.search_business.domain.extension.removeNullValues
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.analytics.AdEventParams
import com.obdato.functional.search_business.utils.ErrorType
import com.obdato.functional.search_business.utils.SearchResultsPageViewMode
import java.util.UUID
import javax.inject.Inject

/**
 * All collaborators are injected, and the class keeps no state of its own between calls.
 */
class SRPObservabilityTracker @Inject constructor(
    private val rdcTrackerManager: RDCTrackerManager,
    private val mapper: SRPObservabilityMapper,
    private val conversionStore: SearchConversionAnalyticsStore,
    private val ldpLoadTimeSessionHolder: LdpLoadTimeSessionHolder,
    private val searchConversionEventTracker: SearchConversionEventTracker
) {

    /**
     * Passes the description from the params so that trackAdEvent adds it under the
     * errorDescription key.
     */
    fun onAdErrorEvent(event: SearchAnalyticsEvent.AdErrorEvent) {
        trackAdEvent(
            action = event.action,
            adEventParams = event.adEventParams,
            adErrorDescription = event.adEventParams.adErrorDescription
        )
    }

    /**
     * Passes null even if the params carry a description, so plain ad events never get an
     * errorDescription key.
     */
    fun onAdEvent(event: SearchAnalyticsEvent.AdEvent) {
        trackAdEvent(
            action = event.action,
            adEventParams = event.adEventParams,
            adErrorDescription = null
        )
    }

    /**
     * Promotion-tag keys come last, so they replace any screen property with the same key.
     */
    fun onBuilderPromotionsTagsImpressionEvent(event: SearchAnalyticsEvent.BuilderPromotionsTagsImpressionEvent) {
        sendEvent(
            name = event.action,
            attributesMap = mapper.srpScreenProperties + mapper.getPromotionsTagsImpressionProperties(event)
        )
    }

    /**
     * The listing attributes are stored in the conversion store before the conversion is tracked
     * and the event is sent. Missing ids or status become empty strings, and the origin is fixed
     * to "leadCTA".
     */
    fun onContactAgentClickEvent(event: SearchAnalyticsEvent.ContactAgentClickEvent) {
        val screenProperties = mapper.srpScreenProperties
        val listingProperties = mapper.getListingCardClickProperties(
            searchProperty = event.searchProperty,
            listingIndex = event.index,
            event = event
        )
        // This replaces whatever an earlier tap stored, so the store only holds the most recent
        // listing.
        conversionStore.ldpAttributes = stringifyValues(listingProperties)
        val property = event.searchProperty
        searchConversionEventTracker.trackConversion(
            propertyId = property.propertyId ?: "",
            listingId = property.listingId ?: "",
            listingStatus = property.propertyStatus?.let { it.lower } ?: "",
            ldpContextOrigin = "leadCTA",
            listingVertical = property.verticalFor(),
        )
        sendEvent(
            name = Action.SEARCH_LIST_LEAD_C_T_A_TAPPED,
            attributesMap = screenProperties + listingProperties
        )
    }

    fun onListingCardClickEvent(event: SearchAnalyticsEvent.ListingCardClickEvent) {
        val screenProperties = mapper.srpScreenProperties
        val listingProperties = mapper.getListingCardClickProperties(
            searchProperty = event.listingParams.searchProperty,
            listingIndex = event.listingParams.listingIndex,
            event = event
        )
        conversionStore.ldpAttributes = stringifyValues(listingProperties)
        // A conversion is recorded only when the card has a property. The conversion store write
        // and the tap event happen either way.
        event.listingParams.searchProperty?.let { property ->
            searchConversionEventTracker.trackConversion(
                propertyId = property.propertyId ?: "",
                listingId = property.listingId ?: "",
                listingStatus = property.propertyStatus?.let { it.lower } ?: "",
                ldpContextOrigin = "listCard",
                listingVertical = property.verticalFor(),
            )
        }
        sendEvent(
            name = Action.SEARCH_LIST_CARD_TAPPED,
            attributesMap = screenProperties + listingProperties
        )
        // Each tap gets a fresh random session id. The session starts from elapsedRealtime, which
        // counts from boot and does not change when the wall clock is set. Without a property the
        // vertical falls back to "for_sale".
        val sessionId = UUID.randomUUID().toString()
        val v = event.listingParams.searchProperty?.verticalFor() ?: "for_sale"
        ldpLoadTimeSessionHolder.start(sessionId, SystemClock.elapsedRealtime(), v)
        // The milestone is logged with elapsed_ms 0 and the same session id and vertical given to
        // the session holder. It is logged directly under the HOMES group rather than through
        // sendEvent, which would use SEARCH.
        rdcTrackerManager.logEvent(
            TrackingEvent.Custom(
                action = Action.H_WEB_LDP_MILESTONE_LISTING_TAPPED,
                attributes = mapOf("elapsed_ms" to 0L, "session_id" to sessionId, "listingVertical" to v),
                group = DevAnalyticGroup.HOMES,
            ),
            TrackingDestination.NEW_RELIC,
        )
    }

    // Maps a listing's status to the vertical name used in analytics
    private fun SearchProperty.verticalFor(): String =
        when (propertyStatus) {
            // For example, a FOR_SALE listing with isNewConstruction true gives "new_homes". If
            // flags is null or the flag is false, it gives "for_sale".
            SearchPropertyStatus.FOR_SALE ->
                if (flags?.isNewConstruction == true) "new_homes" else "for_sale"

            SearchPropertyStatus.FOR_RENT ->
                "rentals"

            // All four off-market style statuses map to "sellers". A null status or any status not
            // listed falls through to the else branch and gives "for_sale".
            SearchPropertyStatus.SOLD,
            SearchPropertyStatus.OFF_MARKET,
            SearchPropertyStatus.NOT_FOR_SALE,
            SearchPropertyStatus.JUST_TAKEN_OFF_MARKET,
                -> "sellers"

            SearchPropertyStatus.NEW_COMMUNITY,
            SearchPropertyStatus.READY_TO_BUILD,
                -> "new_homes"

            else -> "for_sale"
        }


    /**
     * Conversion store fields hold strings only, so null values are dropped and every other value
     * is converted with toString.
     */
    private fun stringifyValues(attributes: Map<String, Any?>): Map<String, String> =
        attributes.filterValues { it != null }.mapValues { it.value.toString() }

    /**
     * Sends only the UI event name, without any screen or listing properties.
     */
    fun onListingCardUiEvent(event: SearchAnalyticsEvent.ListingCardUiEvent) {
        sendEvent(
            name = Action.SEARCH_UI_EVENT,
            attributesMap = mapOf("uiEventName" to event.event)
        )
    }

    /**
     * Uses the same listing attributes as a card tap, but an impression writes nothing to the
     * conversion store and records no conversion.
     */
    fun onListingImpressionEvent(event: SearchAnalyticsEvent.ListingImpressionEvent) {
        sendEvent(
            name = Action.LISTING_IMPRESSION,
            attributesMap = mapper.srpScreenProperties + mapper.getListingCardClickProperties(
                searchProperty = event.listingParams.searchProperty,
                listingIndex = event.listingParams.listingIndex,
                event = event
            )
        )
    }

    /**
     * Search results properties sit between the screen properties and the pin properties, so pin
     * keys win on any overlap.
     */
    fun onMapPinRenderedEvent(event: SearchAnalyticsEvent.MapPinRenderedEvent) {
        sendEvent(
            name = Action.MAP_PINS_RENDERED_COMPLETE_EVENT,
            attributesMap = mapper.srpScreenProperties +
                    mapper.searchResultsProperties +
                    mapper.getMapPinRenderedProperties(event)
        )
    }

    /**
     * The state properties are saved as filter attributes and also sent with the event.
     */
    fun onPageViewEvent(event: SearchAnalyticsEvent.PageViewEvent) {
        val screenProperties = mapper.srpScreenProperties
        val stateProperties = mapper.searchStateProperties
        // Nulls are dropped and other values are turned into strings before storing.
        conversionStore.filterAttributes = stringifyValues(stateProperties)
        sendEvent(
            name = event.action,
            attributesMap = screenProperties + stateProperties
        )
    }

    fun onSavedSearchEvent(event: SearchAnalyticsEvent.SavedSearchEvent) {
        sendEvent(
            name = Action.SEARCH_SAVED,
            attributesMap = mapper.srpScreenProperties +
                    mapper.searchResultsProperties +
                    mapper.getSavedSearchProperties(event)
        )
    }

    /**
     * The saved event's zero-based searchRank is shifted by one before it is passed as
     * listingIndex. For example, searchRank 0 is sent as listingIndex 1.
     */
    fun onSavedListingEvent(event: SearchAnalyticsEvent.SavedListingEvent) {
        val attributesMap = mapper.srpScreenProperties +
                mapper.getListingCardClickProperties(
                    searchProperty = event.property,
                    listingIndex = event.searchRank + 1,
                    event = event
                ) + mapper.getSavedListingProperties(event)
        sendEvent(
            name = Action.SAVED_LISTING,
            attributesMap = if (!event.isSaveSuccess) {
                attributesMap + mapper.getErrorProperties(
                    reason = ErrorType.RESPONSE,
                    errorDescription = event.messageError
                )
            } else attributesMap
        )
    }

    fun onSavedSearchLoadStartedEvent(event: SearchAnalyticsEvent.SavedSearchLoadStartedEvent) {
        sendEvent(
            name = Action.SAVED_SEARCH_LOAD_STARTED,
            attributesMap = mapper.srpScreenProperties + mapper.searchResultsProperties + mapper.getSaveActionProperties(
                event
            )
        )
    }

    /**
     * The view mode is chosen from isMap: a map search uses the default ViewMode, and a list
     * search builds ViewMode with LIST explicitly.
     */
    fun onSearchAddressEvent(event: SearchAnalyticsEvent.SearchAddressEvent) {
        sendEvent(
            name = Action.SEARCH_BY_ADDRESS,
            attributesMap = mapper.srpScreenProperties + mapper.getNonNullViewProperties(
                propertyId = event.listingParams.searchProperty?.propertyId,
                viewMode = if (event.isMap) {
                    SearchAnalyticsGlobal.ViewMode().viewMode
                } else {
                    SearchAnalyticsGlobal.ViewMode(SearchResultsPageViewMode.LIST).viewMode
                }
            )
        )
    }

    fun onSearchBoundaryEvent(event: SearchAnalyticsEvent.SearchBoundaryEvent) {
        sendEvent(
            name = Action.SEARCH_BOUNDARY_EVENT,
            attributesMap = mapper.srpScreenProperties + mapper.searchResultsProperties + mapper.getSearchBoundaryProperties(
                event
            )
        )
    }

    /**
     * Failures are sent under the same SEARCH_COMPLETE action as a successful search in
     * resetSearch. Only the added error attributes tell the two apart.
     */
    fun onSearchErrorEvent(event: SearchAnalyticsEvent.SearchErrorEvent) {
        sendEvent(
            name = Action.SEARCH_COMPLETE,
            attributesMap = mapper.srpScreenProperties + mapper.searchResultsProperties + mapper.getErrorProperties(
                reason = event.reason,
                errorDescription = event.errorMessage
            )
        )
    }

    /**
     * Like the UI event, this sends only the event name and no screen properties.
     */
    fun onSearchManagerStateEvent(event: SearchAnalyticsEvent.SearchManagerStateEvent) {
        sendEvent(
            name = Action.SEARCH_MANAGER_EVENT,
            attributesMap = mapOf("searchManagerEventName" to event.event)
        )
    }

    /**
     * Logged as a handled exception with the throwable and MAJOR severity, rather than as a custom
     * event with attributes.
     */
    fun onSearchManagerStateErrorEvent(event: SearchAnalyticsEvent.SearchManagerStateErrorEvent) {
        rdcTrackerManager.logEvent(
            TrackingEvent.HandledException(
                action = Action.SEARCH_MANAGER_ERROR_EVENT,
                throwable = event.error,
                group = DevAnalyticGroup.SEARCH,
                severity = SeverityLevel.MAJOR
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    /**
     * The store is cleared first, so values from the previous search, including filter and LDP
     * attributes, do not carry over.
     */
    fun resetSearch() {
        conversionStore.clear()
        val screenProperties = mapper.srpScreenProperties
        val pageProperties = mapper.searchResultsProperties
        // The stored copies are string-only, while the event below is sent with the original
        // values.
        conversionStore.searchAttributes = stringifyValues(screenProperties)
        conversionStore.pageAttributes = stringifyValues(pageProperties)
        sendEvent(
            name = Action.SEARCH_COMPLETE,
            attributesMap = screenProperties + pageProperties
        )
    }

    private fun trackAdEvent(
        action: Action,
        adEventParams: AdEventParams,
        adErrorDescription: String?
    ) {
        // The joined map is copied into a mutable map so the optional description can be added. An
        // errorDescription key from the mapper is then replaced by the given description.
        val attributesMap = (mapper.srpScreenProperties +
                mapper.getAdEventProperties(adEventParams)).toMutableMap()
        if (adErrorDescription != null) attributesMap["errorDescription"] =
            adErrorDescription
        sendEvent(action, attributesMap)
    }

    /**
     * Every event sent from here uses the SEARCH group and the New Relic destination, and its
     * attributes pass through removeNullValues first.
     */
    private fun sendEvent(name: Action, attributesMap: Map<String, Any?>) {
        rdcTrackerManager.logEvent(
            TrackingEvent.Custom(
                action = name,
                attributes = attributesMap.removeNullValues(),
                group = DevAnalyticGroup.SEARCH
            ),
            TrackingDestination.NEW_RELIC
        )
    }
}
