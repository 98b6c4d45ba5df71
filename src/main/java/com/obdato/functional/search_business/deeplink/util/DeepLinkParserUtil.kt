package com.obdato.functional.search_business.deeplink.util

import android.net.Uri

internal object DeepLinkParserUtil {

    /**
     * Normalizes the URI path:
     * - In segments of the form city_state, replaces spaces with '-'
     * - Leaves everything else untouched
     */
    private fun normalizePath(uri: Uri): Uri {
        // Only segments with both an underscore and a space change, e.g. "San Jose_CA" becomes
        // "San-Jose_CA".
        val rawPath = uri.pathSegments.joinToString("/") { segment ->
            if (segment.contains("_") && segment.contains(" ")) segment.replace(" ", "-") else segment
        }
        return uri.buildUpon().path(rawPath).build()
    }

    /**
     * expected city_state.
     * Replaces spaces in city with '-'.
     */
    fun formatCityState(city: String?, state: String?): String {
        val fixedCity = city?.replace(" ", "-").orEmpty()
        val fixedState = state.orEmpty()
        // A null city or state becomes empty, so both null gives "_".
        return "${fixedCity}_$fixedState"
    }

    fun Uri.normalizeUri(): Uri = normalizePath(this)
}
