/*
 * Converts the JSON response of CreatePropertyCollectionMutation into
 * CreatePropertyCollectionMutation.Data and back. Data reads the single top-level field and passes
 * its nested object to Property_collection_create, which fills the two string fields. toJson runs
 * the same path in reverse, writing each name and then its value.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.CreatePropertyCollectionMutation

object CreatePropertyCollectionMutation_ResponseAdapter {
    object Data : Adapter<CreatePropertyCollectionMutation.Data> {
        /**
         * The position of each name in RESPONSE_NAMES is the index selectName returns, so the when
         * branches must keep the same order as this list.
         */
        val RESPONSE_NAMES: List<String> = listOf("property_collection_create")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreatePropertyCollectionMutation.Data {
            var property_collection_create: CreatePropertyCollectionMutation.Property_collection_create? = null
            // Keys are matched by name, not by position, so the server may send them in any order;
            // the loop ends once selectName reports no further listed name.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() wraps the nested read in begin and end object calls, and nullable()
                    // lets a JSON null pass through. The field therefore stays null when the
                    // server returns null or omits the key.
                    0 -> property_collection_create = Property_collection_create.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CreatePropertyCollectionMutation.Data(
                property_collection_create = property_collection_create
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreatePropertyCollectionMutation.Data) {
            writer.name("property_collection_create")
            Property_collection_create.obj().nullable().toJson(writer, customScalarAdapters, value.property_collection_create)
        }
    }

    object Property_collection_create : Adapter<CreatePropertyCollectionMutation.Property_collection_create> {
        val RESPONSE_NAMES: List<String> = listOf("collection_name", "id")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreatePropertyCollectionMutation.Property_collection_create {
            var collection_name: String? = null
            var id: String? = null
            // For {"id":"7","collection_name":"Fav"}, selectName yields 1, then 0, then -1, so id
            // is filled first, then collection_name, and the loop exits.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> collection_name = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are required: if either key is absent, its variable is still null and
            // the !! throws NullPointerException instead of building a partial object.
            return CreatePropertyCollectionMutation.Property_collection_create(
                collection_name = collection_name!!,
                id = id!!
            )
        }

        /**
         * Fields are written in RESPONSE_NAMES order, and the obj() wrapper used by Data supplies
         * the enclosing braces.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreatePropertyCollectionMutation.Property_collection_create) {
            writer.name("collection_name")
            StringAdapter.toJson(writer, customScalarAdapters, value.collection_name)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }
}
