/*
 * Converts the JSON response of the delete-contacted-property mutation to and from the data
 * classes of DeleteContactPropertyMutation. Data reads the optional contacted_property_delete
 * object and hands it, through obj() and nullable(), to Contacted_property_delete, which holds a
 * single required deleted flag.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.DeleteContactPropertyMutation

object DeleteContactPropertyMutation_ResponseAdapter {

    object Data : Adapter<DeleteContactPropertyMutation.Data> {
        val RESPONSE_NAMES = listOf("contacted_property_delete")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): DeleteContactPropertyMutation.Data {
            var _contacted_property_delete: DeleteContactPropertyMutation.Contacted_property_delete? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A JSON null for contacted_property_delete yields null without calling
                    // Contacted_property_delete.fromJson, so the required deleted check applies
                    // only when the object is present.
                    0 -> _contacted_property_delete = Contacted_property_delete.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return DeleteContactPropertyMutation.Data(_contacted_property_delete)
        }

        
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DeleteContactPropertyMutation.Data
        ) {
            writer.name("contacted_property_delete")
            Contacted_property_delete.obj().nullable().toJson(writer, customScalarAdapters, value.contacted_property_delete)
        }
        
    }

    /**
     * Unlike the outer field, deleted is non-nullable: it is read and written with BooleanAdapter
     * rather than a nullable adapter.
     */
    object Contacted_property_delete : Adapter<DeleteContactPropertyMutation.Contacted_property_delete> {
        val RESPONSE_NAMES = listOf("deleted")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): DeleteContactPropertyMutation.Contacted_property_delete {
            var _deleted: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // BooleanAdapter expects a literal true or false here, so a JSON null for
                    // deleted is not accepted.
                    0 -> _deleted = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If the response never sent deleted, _deleted is still null and !! throws
            // NullPointerException, so the key is required in every contacted_property_delete
            // object.
            return DeleteContactPropertyMutation.Contacted_property_delete(
                deleted = _deleted!!
            )
        }

        
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DeleteContactPropertyMutation.Contacted_property_delete
        ) {
            writer.name("deleted")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
        }
        
    }
}
