/*
 * Names the web events that open native components, matched to constants by exact string.
 */
package com.obdato.component.listing_detail_webview.domain.mapper.web

enum class NativeComponentEventType(val value: String) {
    FLY_AROUND("RDC_FLYAROUND"),
    SHOW_MAP_PIN("RDC_SHOW_MAP_PIN"),
    BROWSE_HOME("RDC_BROWSE_HOME");

    companion object {
        fun fromValue(value: String?): NativeComponentEventType? {
            // Returns the first constant whose value equals the input; null matches none.
            return entries.find { it.value == value }
        }

        fun isKnownValue(value: String?): Boolean {
            return fromValue(value) != null
        }
    }
}
