/*
 * Declares a per-event-name check that may answer true, false or null.
 */
package com.belvelix.analytics.segment

interface IAdobeAnalyticsCallBack {
    fun shouldTrack(eventName: String): Boolean?
}
