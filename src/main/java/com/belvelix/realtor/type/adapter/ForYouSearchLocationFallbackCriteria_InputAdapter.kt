/*
 * Writes a ForYouSearchLocationFallbackCriteria as the fields of a JSON object. It always emits
 * visitor_id, city and state_code, and emits each Optional field only when it is Optional.Present.
 * Only names and values are written, so the caller must already have opened the enclosing object
 * and must close it afterwards. Reading this type is unsupported.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.ForYouSearchLocationFallbackCriteria

object ForYouSearchLocationFallbackCriteria_InputAdapter : Adapter<ForYouSearchLocationFallbackCriteria> {
    /**
     * Any attempt to parse this type from a response throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ForYouSearchLocationFallbackCriteria {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ForYouSearchLocationFallbackCriteria) {
        writer.name("visitor_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.visitor_id)
        // Absent omits the key entirely, while Present(null) still writes "last_visited_date":
        // null through the nullable wrapper; the date itself is encoded by whatever adapter
        // customScalarAdapters holds for the DateTime scalar.
        if (value.last_visited_date is Optional.Present) {
            writer.name("last_visited_date")
            customScalarAdapters.responseAdapterFor<java.util.Date>(DateTime.type).nullable().present().toJson(writer, customScalarAdapters, (value.last_visited_date as Optional.Present))
        }
        if (value.limit is Optional.Present) {
            writer.name("limit")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, (value.limit as Optional.Present))
        }
        writer.name("city")
        StringAdapter.toJson(writer, customScalarAdapters, value.city)
        if (value.county is Optional.Present) {
            writer.name("county")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, (value.county as Optional.Present))
        }
        writer.name("state_code")
        StringAdapter.toJson(writer, customScalarAdapters, value.state_code)
        // The list itself and each of its elements may be null; for example, Present(listOf(a,
        // null)) is written as an array holding a's rawValue followed by null.
        if (value.filter_by is Optional.Present) {
            writer.name("filter_by")
            FilterTypeInput_ResponseAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, (value.filter_by as Optional.Present))
        }
        if (value.fallback_override is Optional.Present) {
            writer.name("fallback_override")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, (value.fallback_override as Optional.Present))
        }
    }
}
