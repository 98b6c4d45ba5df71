/*
 * Rewrites the path segments of hierarchical URIs, turning spaces into hyphens in segments that
 * also contain underscores, and builds underscore-joined city-state keys.
 */
package com.obdato.functional.deeplink.util

import android.net.Uri

object DeepLinkParserUtil {

    private fun Uri.normalizePath(): Uri {
        val normalizedPath = this.pathSegments.joinToString("/") { sanitizeSegment(it) }
        return this.buildUpon().path(normalizedPath).build()
    }

    private fun sanitizeSegment(segment: String): CharSequence {
        // Only a segment with both characters changes, so "san jose_CA" becomes "san-jose_CA"
        // while "san jose" stays as it is.
        return if (segment.contains("_") && segment.contains(" ")) {
            segment.replace(" ", "-")
        } else {
            segment
        }
    }

    fun formatCityState(city: String?, state: String?): String {
        val cleanedCity = city?.replace(" ", "-") ?: ""
        val cleanedState = state ?: ""
        // Null parts become empty strings, so (null, "CA") gives "_CA".
        return "$cleanedCity" + "_" + cleanedState
    }

    fun Uri.normalizeUri(): Uri = if (this.isOpaque) this else this.normalizePath()
}
