/*
 * Converts the JSON response of CreatePropertyNoteMutation into CreatePropertyNoteMutation.Data
 * and back. Data reads the one top-level field and passes its object to Property_note_create,
 * which fills six fields: four plain strings and two timestamps. The timestamps go through
 * whatever adapter customScalarAdapters holds for DateTime.type, so the Date conversion, in both
 * directions, is decided by that registered adapter and not by this code.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.CreatePropertyNoteMutation
import com.belvelix.realtor.type.DateTime

import java.util.Date

object CreatePropertyNoteMutation_ResponseAdapter {
    object Data : Adapter<CreatePropertyNoteMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("property_note_create")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreatePropertyNoteMutation.Data {
            var property_note_create: CreatePropertyNoteMutation.Property_note_create? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A null or absent property_note_create leaves Data's field null rather than
                    // throwing.
                    0 -> property_note_create = Property_note_create.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CreatePropertyNoteMutation.Data(
                property_note_create = property_note_create
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreatePropertyNoteMutation.Data) {
            writer.name("property_note_create")
            Property_note_create.obj().nullable().toJson(writer, customScalarAdapters, value.property_note_create)
        }
    }

    object Property_note_create : Adapter<CreatePropertyNoteMutation.Property_note_create> {
        /**
         * Each name's position here is the index matched in fromJson; for example, "note" is 3 and
         * "updated_date" is 5.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "property_id", "note", "created_date", "updated_date")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreatePropertyNoteMutation.Property_note_create {
            var __typename: String? = null
            var id: String? = null
            var property_id: String? = null
            var note: String? = null
            // These hold java.util.Date values, the Kotlin type this client uses for the DateTime
            // scalar.
            var created_date: Date? = null
            var updated_date: Date? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> property_id = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> note = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The raw JSON value is handed to the adapter registered for DateTime.type, so
                    // which text or number formats are accepted is decided there.
                    4 -> created_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader, customScalarAdapters)
                    5 -> updated_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All six fields are required: any key missing from the object leaves its variable
            // null, and the matching !! throws NullPointerException.
            return CreatePropertyNoteMutation.Property_note_create(
                __typename = __typename!!,
                id = id!!,
                property_id = property_id!!,
                note = note!!,
                created_date = created_date!!,
                updated_date = updated_date!!
            )
        }

        /**
         * Emits all six names, including __typename, in RESPONSE_NAMES order, so the written
         * object has the same shape fromJson reads.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreatePropertyNoteMutation.Property_note_create) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("property_id")
            StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
            writer.name("note")
            StringAdapter.toJson(writer, customScalarAdapters, value.note)
            writer.name("created_date")
            // Uses the same registered adapter as fromJson, so a note that is read and written
            // back keeps its dates in that adapter's format.
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters, value.created_date)
            writer.name("updated_date")
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters, value.updated_date)
        }
    }
}
