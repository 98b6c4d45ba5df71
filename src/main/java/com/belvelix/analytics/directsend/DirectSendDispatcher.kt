/*
 * Forwards analytics events to the RDCDirectSend client as page or track calls, after merging each
 * event's extras with its tracking parameters and turning a positive customerValue into a number.
 * Lead events whose extras carry a url are dropped before any call is made. A send that throws is
 * not rethrown. Instead it is reported through RDCTrackerManager as a handled exception with the
 * event names and body. initialize configures the client with the visitor id, opt-out flag,
 * advertising id and a build-dependent environment.
 */
package com.belvelix.analytics.directsend

import android.content.Context
import com.belvelix.analytics.interfaces.AnalyticsEventDispatcher
import com.belvelix.analytics.model.DispatcherType
import com.belvelix.analytics.model.Event
import com.belvelix.domain.rdcdirectsend.RDCDirectSend
import com.belvelix.domain.rdcdirectsend.model.Environment
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.ISettings

internal class DirectSendDispatcher(
    private val context: Context,
    private val settings: ISettings,
    private val rdcDirectSend: RDCDirectSend,
    private val rdcTrackerManager: RDCTrackerManager,
    private val isUserDataTrackingOptedOut: Boolean,
    private val trackingVisitorId: String,
    private val isRelease: Boolean,
    private val logImpressionCallback: (featureKey: String) -> Unit
) : AnalyticsEventDispatcher {
    override fun dispatchEvent(event: Event) {
        // Map addition lets trackingParams win on a key present in both, so the extras value for
        // that key is overwritten.
        val extras = event.extras + event.trackingParams
        val eventBody: MutableMap<String, Any> = extras.toMutableMap()

        // Only a value that parses as a number above zero is replaced with a Double. For example,
        // "19.99" becomes 19.99, while "0", "-5" or "abc" stay in the body as the original string.
        extras["customerValue"]?.toDoubleOrNull()?.takeIf { it > 0 }?.let { customerValue ->
            eventBody["customerValue"] = customerValue
        }

        // Lead events that carry a url are duplicates and are not sent
        val url: CharSequence? = event.extras["url"]
        // The url is read from extras only, so a url supplied only in trackingParams does not
        // cause the event to be skipped.
        val isLeadWithUrl = leadEventNames.contains(event.eventName) && !url.isNullOrEmpty()
        if (isLeadWithUrl) {
            return
        }

        try {
            if (event.isPage) {
                rdcDirectSend.trackPage(event.pageName, eventBody)
            } else {
                rdcDirectSend.trackEvent(event.eventName, eventBody)
                // The impression callback runs only after trackEvent returns. If trackEvent
                // throws, control goes to the catch below and the callback is skipped.
                if (event.eventName == "expExposure") {
                    logImpressionCallback.invoke(event.featureKey)
                }
            }
        } catch (e: Exception) {
            // Only Exception is caught, and the failure is logged rather than rethrown, so
            // dispatchEvent returns normally. The logged body already includes any customerValue
            // conversion.
            rdcTrackerManager.logEvent(
                TrackingEvent.HandledException(
                    action = Action.DIRECT_SEND_TRACKING_FAILURE,
                    throwable = e,
                    attributes = mapOf(
                        "event_name" to nullToEmpty(event.eventName),
                        "page_name" to nullToEmpty(event.pageName),
                        "event_body" to eventBody
                    ),
                    group = DevAnalyticGroup.GENERAL,
                    severity = SeverityLevel.MAJOR
                ),
                destination = TrackingDestination.NEW_RELIC
            )
        }
    }

    override fun getDispatcherType() = DispatcherType.DIRECT_SEND

    /**
     * Gives the attributes map a non-null value when the event has no event or page name.
     */
    private fun nullToEmpty(str: String?): String {
        return str ?: ""
    }

    fun initialize() {
        // Release builds use PRODUCTION with logging off; all other builds use QA with it on.
        val envName = if (isRelease) Environment.PRODUCTION else Environment.QA
        // The advertising id is read from settings at the moment initialize is called, not when
        // the dispatcher is built.
        rdcDirectSend.initialize(
            context = context,
            productID = "example-android",
            userId = trackingVisitorId,
            environment = envName,
            isOptedOut = isUserDataTrackingOptedOut,
            advertisingId = settings.googleAdvertisingId,
            enableLogging = !isRelease
        )
    }

    companion object {
        /**
         * An event named here is skipped only when its url extra is also non-empty.
         */
        private val leadEventNames =
            setOf("cobrokeLead", "forSaleCobrokeTextLead", "advantageLead")
    }
}
