/*
 * Writes the reels feed query's variables as JSON and refuses to read them back. toJson writes
 * four entries in a fixed order: cursor, limit, platform, zip. Each goes through a nullable
 * adapter, and the method writes only names and values, so the caller must already have opened the
 * enclosing object.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.belvelix.realtor.queries.ReelsFeedQuery
import com.belvelix.realtor.type.adapter.ReelsFeedPlatformInput_ResponseAdapter

/**
 * Variable type adapter for ReelsFeedQuery
 */
object ReelsFeedQuery_VariablesAdapter : Adapter<ReelsFeedQuery> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ReelsFeedQuery {
        // Variables only flow outward, so any attempt to decode them fails at once.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReelsFeedQuery
    ) {
        // Each name is written before its value, so a null variable is handed to its nullable
        // adapter rather than left out.
        writer.name("cursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
        writer.name("limit")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.limit)
        writer.name("platform")
        ReelsFeedPlatformInput_ResponseAdapter.nullable().toJson(
            writer,
            customScalarAdapters,
            value.platform
        )
        writer.name("zip")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.zip)
    }
}
