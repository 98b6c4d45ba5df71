/*
 * Holds a push notification's title, alert text, extra map and optional custom URI, with equality,
 * hashing and string form written out by hand.
 */
package com.belvelix.network.util

internal data class AndroidPush(
    private val title: String,
    private val alert: String,
    private val extra: Map<*, *>,
    private val custom_uri: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is AndroidPush) {
            if (title != other.title) return false
            if (alert != other.alert) return false
            // Map equality ignores entry order, so extras holding the same pairs match whatever
            // order they were inserted in.
            if (extra != other.extra) return false
            if (custom_uri != other.custom_uri) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + alert.hashCode()
        result = 31 * result + extra.hashCode()
        // A null URI adds 0, so two pushes that are equal under equals also share a hash.
        result = 31 * result + (custom_uri?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AndroidPush(title=$title, alert=$alert, extra=$extra, custom_uri=$custom_uri)"
    }
}
