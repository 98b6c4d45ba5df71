/*
 * Sends each event to Firebase Analytics under its event name, or under its page name when no
 * event name is set, with a reduced parameter bundle. Only three keys from the merged extras and
 * tracking parameters are carried over: a positive customerValue becomes the standard value and
 * currency parameters, and leadGuid and gclid are copied as strings. Events with neither name are
 * dropped. Any exception from building or logging is written to the log instead of being thrown.
 */
package com.belvelix.analytics.firebase

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.belvelix.analytics.interfaces.AnalyticsEventDispatcher
import com.belvelix.analytics.model.DispatcherType
import com.belvelix.analytics.model.Event
import com.belvelix.realtor.logger.RealtorLog

class FirebaseDispatcher(
    private val context: Context,
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
) : AnalyticsEventDispatcher {
    private fun buildParams(eventParams: Map<String, String>): Map<String, Any> {
        val params = mutableMapOf<String, Any>()

        // Check if event has a positive "customerValue" and add it as the event value
        eventParams["customerValue"]?.toDoubleOrNull()?.takeIf { it > 0 }?.let {
            // For example, customerValue "250" yields value 250.0 with currency USD. A zero,
            // negative or non-numeric value adds neither key.
            params[FirebaseAnalytics.Param.VALUE] = it
            params[FirebaseAnalytics.Param.CURRENCY] = "USD"
        }

        // Check if event has "leadGuid" and add to event
        eventParams["leadGuid"]?.let {
            params["leadGuid"] = it
        }

        // Check if event has "gclid" and add to event
        eventParams["gclid"]?.let {
            params["gclid"] = it
        }

        return params
    }

    private fun logEvent(eventName: String?, eventParams: Map<String, String>) {
        val params = buildParams(eventParams)

        try {
            eventName?.let {
                val builder = ParametersBuilder()
                if (params.isNotEmpty()) {
                    for ((key, value) in params) {
                        // A value of any type other than these four is left out of the bundle.
                        when (value) {
                            is String -> builder.param(key, value)
                            is Double -> builder.param(key, value)
                            is Long -> builder.param(key, value)
                            is Int -> builder.param(key, value.toLong())
                        }
                    }
                }

                // An empty builder still produces a bundle, so an event with none of the three
                // keys is logged with no parameters.
                firebaseAnalytics.logEvent(eventName, builder.bundle)
            }
        } catch (e: Exception) {
            RealtorLog.e(logTag, e.toString())
        }
    }

    override fun dispatchEvent(event: Event?) {
        event?.let {
            // Only a null eventName falls back to pageName, so an empty-string eventName is passed
            // on as is.
            val eventName = event.eventName ?: event.pageName
            logEvent(eventName, event.extras + event.trackingParams)
        }
    }

    override fun getDispatcherType() = DispatcherType.FIREBASE

    companion object {
        private val logTag: String = FirebaseDispatcher::class.java.simpleName
    }
}
