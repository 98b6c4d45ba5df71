/*
 * Maps a GraphQL custom scalar between JSON strings and java.net.URL for Apollo, parsing strings
 * on read and writing toString() on write.
 */
package com.belvelix.network.common

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.net.URL

object UrlCustomScalarAdapter : Adapter<URL?> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): URL? {
        val urlString = reader.nextString()
        return if (urlString != null) {
            // A string that the URL constructor cannot parse throws MalformedURLException here.
            URL(urlString)
        } else {
            null
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: URL?,
    ) {
        writer.value(value.toString())
    }
}
