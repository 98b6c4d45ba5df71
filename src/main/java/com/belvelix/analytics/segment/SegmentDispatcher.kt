/*
 * Sends events to a Segment Analytics instance as screen or track calls, each with a JSON payload
 * built from the event's tracking parameters and extras plus a connected-property flag. On each
 * dispatch the dispatch callback is notified first, then the payload is built, and then lead
 * events carrying a url extra are skipped. The payload gains a "cm.ssf" marker when the Adobe
 * callback answers false for the event name. Failures are logged, and outside release builds they
 * are rethrown, including the empty-name check in buildPayload. initialize adds the Adobe and
 * Amplitude plugins to the Analytics instance.
 */
package com.belvelix.analytics.segment

import com.belvelix.analytics.interfaces.AnalyticsEventDispatcher
import com.belvelix.analytics.model.DispatcherType
import com.belvelix.analytics.model.Event
import com.belvelix.analytics.segment.plugin.AdobeAnalyticsPlugin
import com.belvelix.analytics.segment.plugin.AmplitudeSessionEnricher
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.config.AppConfig
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.destinations.amplitude.AmplitudeSession
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class SegmentDispatcher(
    private val analytics: Analytics,
    private val visitorId: String,
    private val appConfig: AppConfig,
    private var isRmnConnectedProperty: Pair<String, Boolean>
) : AnalyticsEventDispatcher {
    private var referrerCallback: IReferrerCallback? = null
    private var adobeAnalyticsCallBack: IAdobeAnalyticsCallBack? = null
    /**
     * Starts as a callback that does nothing, so dispatchEvent can call it before any setter runs.
     */
    private var dispatchCallback: IDispatchCallback = object : IDispatchCallback {
        override fun onComplete() {
        }
    }

    private fun buildPayload(
        eventName: String?,
        pageName: String?,
        extras: Map<String, String>,
        trackingParams: Map<String, String>
    ): JsonObject {
        // An empty eventName falls back to pageName: eventName "" with pageName "home" gives
        // "home", and two nulls give an empty name.
        val name = eventName.takeIf { !it.isNullOrEmpty() } ?: pageName.orEmpty()

        // In a release build an empty name is allowed through and the payload is still built; only
        // other builds throw.
        if (name.isEmpty() && !appConfig.isReleaseBuild) {
            throw IllegalArgumentException("Event name and page name are both empty")
        }

        return buildJsonObject {
            trackingParams.forEach { (k, v) -> put(k, v) }
            // Extras are put after tracking parameters, and the connected property after both, so
            // on a shared key the later write wins.
            extras.forEach { (k, v) -> put(k, v) }

            adobeAnalyticsCallBack?.let {
                // A null answer is treated like true, so only an explicit false adds the marker.
                if (it.shouldTrack(name) == false) {
                    put("cm.ssf", "1")
                }
            }

            // Add the RMN connected property to every event payload
            put(isRmnConnectedProperty.first, isRmnConnectedProperty.second)
        }
    }

    override fun dispatchEvent(event: Event) {
        try {
            // The callback fires before the payload is built or the lead filter runs, so it is
            // also called for events that are later skipped or fail.
            dispatchCallback.onComplete()

            // The payload is built before the lead check, so a lead event with an empty name still
            // throws in non-release builds before it could be skipped.
            val payload = buildPayload(
                eventName = event.eventName,
                pageName = event.pageName,
                extras = event.extras,
                trackingParams = event.trackingParams
            )

            // Whether the event extras carry a url
            val isLead = event.extras["url"]?.isNotEmpty() == true

            // Same rule as the DirectSend dispatcher: an event in the lead set is dropped only
            // when its url extra is non-empty.
            if (event.eventName in leadEventNames && isLead) {
                // Do not dispatch the duplicate lead event
                RealtorLog.d(
                    logTag,
                    "Did not dispatch duplicate Meridian Lead event: ${event.eventName}"
                )
                return
            }

            if (event.isPage) {
                RealtorLog.d(logTag, "Dispatching screen event: ${event.pageName}")
                analytics.screen(event.pageName, payload)
            } else {
                RealtorLog.d(logTag, "Dispatching track event: ${event.eventName}")
                analytics.track(event.eventName, payload)
            }
        } catch (e: Throwable) {
            RealtorLog.e(logTag, "Failed to dispatch event: ${event.eventName}", e)
            // Throwable is caught, so errors as well as exceptions land here. Release builds stop
            // after logging, while other builds rethrow to the caller.
            if (!appConfig.isReleaseBuild) {
                throw e
            }
        }
    }

    override fun getDispatcherType() = DispatcherType.SEGMENT

    fun initialize() {
        RealtorLog.d(logTag, "Initializing SegmentDispatcher")
        analytics.apply {
            add(AdobeAnalyticsPlugin(visitorId))
            add(AmplitudeSession())
            add(AmplitudeSessionEnricher())
        }
    }

    fun setReferrerCallback(referrerCallback: IReferrerCallback) {
        this.referrerCallback = referrerCallback
    }

    fun setAdobeAnalyticsCallBack(adobeAnalyticsCallBack: IAdobeAnalyticsCallBack) {
        this.adobeAnalyticsCallBack = adobeAnalyticsCallBack
    }

    fun setDispatchCallback(iDispatchCallback: IDispatchCallback) {
        this.dispatchCallback = iDispatchCallback
    }

    fun setRmnConnectedProperty(isRmnConnectedProperty: Pair<String, Boolean>) {
        this.isRmnConnectedProperty = isRmnConnectedProperty
    }

    private companion object {
        private val logTag = SegmentDispatcher::class.simpleName

        // Event names used to filter out lead duplicates
        private val leadEventNames = setOf("cobrokeLead", "forSaleCobrokeTextLead", "advantageLead")
    }
}
