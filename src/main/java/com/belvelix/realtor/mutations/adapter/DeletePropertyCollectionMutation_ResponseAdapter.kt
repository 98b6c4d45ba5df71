/*
 * Maps the response of the property-collection delete mutation to and from JSON. Data owns the
 * single top-level key and passes its value to Property_collection_delete, wrapped by obj() for
 * the object braces and by nullable() so the whole entry may be null. Inside that object the
 * deleted flag is mandatory. As a result, the only failure in parsing is a present nested object
 * that lacks the flag.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.DeletePropertyCollectionMutation

object DeletePropertyCollectionMutation_ResponseAdapter {
  object Property_collection_delete : Adapter<DeletePropertyCollectionMutation.Property_collection_delete> {
    val RESPONSE_NAMES: List<String> = listOf(
      "deleted"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeletePropertyCollectionMutation.Property_collection_delete {
      var _deleted: Boolean? = null
      // Only index 0 is handled, so the loop stops at the first selectName result that does not
      // point at "deleted".
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleted=BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // If the key never appeared, _deleted is still null and the !! throws NullPointerException
      // instead of building an incomplete object.
      return DeletePropertyCollectionMutation.Property_collection_delete(
        deleted = _deleted!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeletePropertyCollectionMutation.Property_collection_delete
    ) {
      writer.name("deleted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
    }
  }

  object Data : Adapter<DeletePropertyCollectionMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "property_collection_delete"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeletePropertyCollectionMutation.Data {
      var _property_collection_delete:
          DeletePropertyCollectionMutation.Property_collection_delete? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable() wrapper lets a JSON null come through as a null
          // property_collection_delete, without calling the inner adapter at all.
          0 -> _property_collection_delete=
              Property_collection_delete.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return DeletePropertyCollectionMutation.Data(
        property_collection_delete = _property_collection_delete
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeletePropertyCollectionMutation.Data
    ) {
      writer.name("property_collection_delete")
      Property_collection_delete.obj().nullable().toJson(writer, customScalarAdapters,
          value.property_collection_delete)
    }
  }
}
