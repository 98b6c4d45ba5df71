/*
 * Receives cashback analytics events, errors and clicks as strings, plus a flush.
 */
package com.belvelix.androidlib.delegation

interface ICashbackAnalyticsManager {
    fun trackEvent(event: String)

    fun trackError(event: String)

    fun trackClick(event: String)

    fun flush()
}
