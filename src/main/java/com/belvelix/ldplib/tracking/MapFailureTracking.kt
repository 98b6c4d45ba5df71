/*
 * Reports map-layer failures to New Relic. Each of the three public calls fixes an Action and a
 * DevAnalyticGroup, then delegates to one private sender. The sender builds a three-key attribute
 * map from the action description and the property's ids and logs it as a custom event. The object
 * keeps no state, so calls are independent.
 */
package com.belvelix.ldplib.tracking

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.network.tracking.enums.Action

/**
 * A singleton, so callers pass their own tracker manager on every call instead of injecting it
 * here.
 */
object MapFailureTracking {

    /**
     * Sends to NEW_RELIC only, with the given group and action.
     */
    private fun sendFailureEvent(
        trackerManager: RDCTrackerManager,
        propertyIndex: PropertyIndex?,
        analyticGroup: DevAnalyticGroup,
        action: Action
    ) {
        // A null propertyIndex, or a missing id, becomes an empty string, so all three keys are
        // always present.
        val trackingMap = mapOf(
            "error" to action.description,
            "propertyId" to (propertyIndex?.propertyId ?: ""),
            "listingId" to (propertyIndex?.listingId ?: "")
        )
        trackerManager.logEvent(
            TrackingEvent.Custom(
                action = action,
                attributes = trackingMap,
                group = analyticGroup
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    /**
     * Logged under the HOMES group. The empty-data and legend failures go under TORSAZO_SDK.
     */
    fun trackGenericError(
        trackerManager: RDCTrackerManager,
        propertyIndex: PropertyIndex?
    ) = sendFailureEvent(
        trackerManager,
        propertyIndex,
        analyticGroup = DevAnalyticGroup.HOMES,
        action = Action.MARKET_INSIGHTS_GENERIC_ERROR
    )

    /**
     * Reports a layer that returned no data, grouped under TORSAZO_SDK.
     */
    fun trackEmptyData(
        trackerManager: RDCTrackerManager,
        propertyIndex: PropertyIndex?
    ) = sendFailureEvent(
        trackerManager,
        propertyIndex,
        analyticGroup = DevAnalyticGroup.TORSAZO_SDK,
        action = Action.TORSAZO_LAYER_EMPTY_DATA
    )

    /**
     * Reports a legend failure under the same TORSAZO_SDK group as the empty-data case.
     */
    fun trackLegendError(
        trackerManager: RDCTrackerManager,
        propertyIndex: PropertyIndex?
    ) = sendFailureEvent(
        trackerManager,
        propertyIndex,
        analyticGroup = DevAnalyticGroup.TORSAZO_SDK,
        action = Action.TORSAZO_LEGEND_ERROR
    )
}
