/*
 * Copies a nullable string map into an Apollo HttpHeader list in the map's iteration order; a null
 * map yields null.
 */
package com.belvelix.network.util

import com.apollographql.apollo3.api.http.HttpHeader

fun Map<String, String>?.toHttpHeaders(): MutableList<HttpHeader>? {
    this?.let {
        val list = ArrayList<HttpHeader>(this.size)
        for (entry in this) {
            list.add(HttpHeader(entry.key, entry.value))
        }
        return list
    }
    return null
}
