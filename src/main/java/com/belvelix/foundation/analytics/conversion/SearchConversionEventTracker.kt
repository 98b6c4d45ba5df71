/*
 * Merges the stored search, filter and page maps with per-listing values and logs the result as
 * SEARCH-group custom events through the tracker manager. trackConversion must run first: it saves
 * its merged map as ldpAttributes, and the back-button, page-view, load-error and lead-conversion
 * methods return without logging while that map is null. The follow-up methods add the saved map
 * after the current store maps, so on a key clash the value captured at conversion time wins.
 */
package com.belvelix.foundation.analytics.conversion

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.foundation.analytics.model.LeadConversionParams
import com.belvelix.realtor_core.network.tracking.enums.Action
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchConversionEventTracker @Inject constructor(
    private val store: SearchConversionAnalyticsStore,
    private val trackerManager: RDCTrackerManager,
) {

    fun trackConversion(
        propertyId: String,
        listingId: String,
        listingStatus: String,
        ldpContextOrigin: String,
        listingVertical: String,
    ) {
        // Map plus keeps the right-hand value for duplicate keys, so the five listing keys
        // override the store maps, and an earlier ldpAttributes only supplies keys no other map
        // sets; a stale propertyId is replaced, but a key dropped from searchAttributes since then
        // survives.
        val attributes = (store.ldpAttributes ?: emptyMap()) +
                store.searchAttributes +
                store.filterAttributes +
                store.pageAttributes +
                mapOf(
                    "propertyId" to propertyId,
                    "listingId" to listingId,
                    "listingStatus" to listingStatus,
                    "ldpContextOrigin" to ldpContextOrigin,
                    "listingVertical" to listingVertical,
                )

        // Kept so that the later LDP events carry the same attributes
        store.ldpAttributes = attributes

        trackerManager.logEvent(
            TrackingEvent.Custom(
                Action.SEARCH_TO_LDP_CONVERSION,
                attributes,
                DevAnalyticGroup.SEARCH,
            ),
        )
    }

    fun trackLdpBackButton(ldpType: String) {
        // Null means no conversion since the last clear(), so nothing is logged.
        val ldp = store.ldpAttributes ?: return

        // Because ldp comes last, a filter changed after the conversion is still reported with its
        // earlier value; only ldpType is new.
        val attributes = store.searchAttributes +
                store.filterAttributes +
                store.pageAttributes +
                ldp +
                mapOf("ldpType" to ldpType)

        trackerManager.logEvent(
            TrackingEvent.Custom(
                Action.SEARCH_TO_LDP_BACK_BUTTON_TAPPED,
                attributes,
                DevAnalyticGroup.SEARCH,
            ),
        )
    }

    fun trackPageView(ldpType: String) {
        // Same merge order as trackLdpBackButton; only the action differs.
        val ldp = store.ldpAttributes ?: return

        val attributes = store.searchAttributes +
                store.filterAttributes +
                store.pageAttributes +
                ldp +
                mapOf("ldpType" to ldpType)

        trackerManager.logEvent(
            TrackingEvent.Custom(
                Action.SEARCH_TO_LDP_PAGE_VIEW,
                attributes,
                DevAnalyticGroup.SEARCH,
            ),
        )
    }

    fun trackLoadError(httpStatusCode: Int) {
        val ldp = store.ldpAttributes ?: return

        // Same merge as the other follow-ups, with the status code kept as an Int in the map.
        val attributes = store.searchAttributes +
                store.filterAttributes +
                store.pageAttributes +
                ldp +
                mapOf("httpStatusCode" to httpStatusCode)

        trackerManager.logEvent(
            TrackingEvent.Custom(
                Action.SEARCH_TO_LDP_LOAD_ERROR,
                attributes,
                DevAnalyticGroup.SEARCH,
            ),
        )
    }

    fun trackLeadConversion(params: LeadConversionParams) {
        val ldp = store.ldpAttributes ?: return

        // passthroughParams overrides the saved listing values and the explicit keys override
        // both, so a listingStatus saved at conversion is replaced by params.listingStatus.
        val attributes = store.searchAttributes +
                store.filterAttributes +
                store.pageAttributes +
                ldp +
                params.passthroughParams +
                mapOf(
                    "listingStatus" to params.listingStatus,
                    "marketType" to params.marketType,
                    "leadPlacement" to params.leadPlacement,
                    "leadId" to params.leadId,
                    "ymalResults" to params.ymalResults,
                    "androidLeadCallSite" to params.androidLeadCallSite,
                    "listingVertical" to params.listingVertical,
                )

        trackerManager.logEvent(
            TrackingEvent.Custom(
                Action.SEARCH_TO_LEAD_CONVERSION,
                attributes,
                DevAnalyticGroup.SEARCH,
            ),
        )
    }

    companion object
}
