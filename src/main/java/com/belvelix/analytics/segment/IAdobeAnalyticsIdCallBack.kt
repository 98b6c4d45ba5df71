/*
 * Supplies two identifiers as nullable strings, through two getters.
 */
package com.belvelix.analytics.segment

interface IAdobeAnalyticsIdCallBack {
    fun getECID(): String?

    fun getVisitorId(): String?
}
