/*
 * Maps a web analytics event name string to its enum constant.
 */
package com.obdato.component.listing_detail_webview.domain.mapper.web

enum class AnalyticsEventType(val value: String) {
    POST_LEAD_SUCCESS("RDC_POST_LEAD_SUCCESS");

    companion object {
        /**
         * Linear exact match on value; null or unknown names give null.
         */
        fun fromValue(value: String?): AnalyticsEventType? {
            return entries.find { it.value == value }
        }

        fun isKnownValue(value: String?): Boolean {
            return fromValue(value) != null
        }
    }
}
