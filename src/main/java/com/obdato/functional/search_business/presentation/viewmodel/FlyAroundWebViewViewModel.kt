/*
 * Records analytics for a fly-around web view: close and open events go through
 * AnalyticEventBuilder, while load errors go through the injected tracker manager to New Relic.
 * The openTracked flag limits open events to one per view-model instance.
 */
package com.obdato.functional.search_business.presentation.viewmodel

import androidx.lifecycle.ViewModel

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FlyAroundWebViewViewModel @Inject constructor(
    private val rdcTrackerManager: RDCTrackerManager
) : ViewModel() {
    /**
     * Set only after the first open event is sent and never reset, so later trackOpen calls on
     * this instance send nothing.
     */
    private var openTracked = false

    /**
     * Sends on every call, with the trigger as link name; close events are not deduplicated.
     */
    fun trackClose(modalTrigger: String) {
        AnalyticEventBuilder()
            .setAction(Action.FLY_AROUND_CLOSE)
            .setLinkName(modalTrigger)
            .send()
    }

    fun trackOpen(modalTrigger: String) {
        if (openTracked) return
        AnalyticEventBuilder()
            .setAction(Action.FLY_AROUND_OPEN)
            .setModalName("fly_around")
            .setModalTrigger(modalTrigger)
            .send()
        openTracked = true
    }

    fun trackError(errorCode: Int, description: String?, failingUrl: String?, modalTrigger: String?) {
        // Only errorCode is always present; null arguments are left out of the map rather than
        // stored, e.g. errorCode 404 with only a url gives {errorCode=404, url=...}.
        val customAttrs = buildMap<String, Any> {
            this["errorCode"] = errorCode
            description?.let { this["description"] = it }
            failingUrl?.let { this["url"] = it }
            modalTrigger?.let { this["modalTrigger"] = it }
        }

        rdcTrackerManager.logEvent(
            TrackingEvent.Custom(
                Action.FLY_AROUND_ERROR,
                customAttrs,
                DevAnalyticGroup.SEARCH
            ),
            TrackingDestination.NEW_RELIC
        )
    }
}
