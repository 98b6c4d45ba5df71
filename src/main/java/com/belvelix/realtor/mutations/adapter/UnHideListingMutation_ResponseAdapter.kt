/*
 * Reads and writes the JSON response of UnHideListingMutation using Apollo Kotlin adapters. Data
 * reads hidden_property_delete, which may be null, and passes a present object to
 * Hidden_property_delete, which reads the deleted flag. Every field in this file is nullable, and
 * nothing is asserted with !!. A missing key therefore yields null rather than an exception.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.UnHideListingMutation

object UnHideListingMutation_ResponseAdapter {
    object Data : Adapter<UnHideListingMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("hidden_property_delete")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                UnHideListingMutation.Data {
            var hidden_property_delete: UnHideListingMutation.Hidden_property_delete? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A JSON null skips Hidden_property_delete entirely; a present object is read
                    // between its braces by obj().
                    0 -> hidden_property_delete = Hidden_property_delete.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            return UnHideListingMutation.Data(
                    hidden_property_delete = hidden_property_delete
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UnHideListingMutation.Data
        ) {
            writer.name("hidden_property_delete")
            Hidden_property_delete.obj().nullable().toJson(writer, customScalarAdapters,
                    value.hidden_property_delete)
        }
    }

    object Hidden_property_delete : Adapter<UnHideListingMutation.Hidden_property_delete> {
        val RESPONSE_NAMES: List<String> = listOf("deleted")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                UnHideListingMutation.Hidden_property_delete {
            var deleted: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableBooleanAdapter accepts a JSON null, so deleted can be true, false or
                    // null. It is also null when the key never appears, and the two cases cannot
                    // be told apart afterwards.
                    0 -> deleted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return UnHideListingMutation.Hidden_property_delete(
                    deleted = deleted
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UnHideListingMutation.Hidden_property_delete
        ) {
            // A null deleted is written as a JSON null, so the key is always present in the
            // output.
            writer.name("deleted")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
        }
    }
}
