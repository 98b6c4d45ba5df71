/*
 * Builds parser-service URLs by taking the host after "//" in an endpoint string, forcing https,
 * and appending parser path segments and query parameters.
 */
package com.belvelix.network.util

import android.net.Uri
import java.net.URL

fun buildSuggestFiltersUrl(apiEndpoint: String): String {
    val uri = Uri.Builder()
        .apply {
            val endpoints = apiEndpoint.split("//")
            scheme("https")
            authority(endpoints[1])
            appendPath("parser")
            appendPath("v1")
            appendPath("suggest-filters")
        }
    // Encoded slashes are dropped here, whereas buildSearchUrl turns them back into "/".
    return URL(uri.build().toString()).toString().replace("%2F", "")
}

fun buildSearchUrl(
    searchText: String?,
    parserApiPath: String?,
    apiEndpoint: String,
    clientAppId: String,
    isParserV2: Boolean = false
): String {
    val uri = Uri.Builder()
        .apply {
            val endpoints = apiEndpoint.split("//")
            scheme("https")
            authority(endpoints[1])
            appendPath("parser")
            appendPathIf("v2", isParserV2)
            // appendPath encodes a slash inside parserApiPath as %2F, which the final replace
            // restores, so "a/b" yields /parser/a/b.
            appendPath(parserApiPath)
            appendQueryParameter("input", searchText)
            appendQueryParameter("limit", "10")
            appendQueryParameter(
                "area_types",
                "city,county,postal_code,neighborhood,address,state,school,school_district,street," +
                    "university,park"
            )
            appendQueryParameter("client_id", clientAppId)
        }
    return URL(uri.build().toString()).toString().replace("%2F", "/")
}

/**
 * Returns the builder unchanged when condition is false, so the chain continues either way.
 */
private fun Uri.Builder.appendPathIf(pathString: String, condition: Boolean): Uri.Builder {
    return if (condition) {
        appendPath(pathString)
    } else {
        this
    }
}
