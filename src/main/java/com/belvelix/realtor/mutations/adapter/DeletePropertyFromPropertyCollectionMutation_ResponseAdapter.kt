package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.mutations.DeletePropertyFromPropertyCollectionMutation
import com.belvelix.realtor.type.DateTime
import java.util.Date

object DeletePropertyFromPropertyCollectionMutation_ResponseAdapter {
  object Property_collection_property_delete :
      Adapter<DeletePropertyFromPropertyCollectionMutation.Property_collection_property_delete> {
    /**
     * Order matters: each when branch number below is this list's index for its name. Inserting or
     * reordering names requires renumbering the branches, e.g. "deleted" is 2.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "saved_property_ids",
      "id",
      "deleted",
      "collection_name",
      "created_date",
      "updated_date"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeletePropertyFromPropertyCollectionMutation.Property_collection_property_delete {
      // Every field starts null, and only keys present in the response are filled in.
      var _saved_property_ids: List<String>? = null
      var _id: String? = null
      var _deleted: Boolean? = null
      var _collection_name: String? = null
      var _created_date: Date? = null
      var _updated_date: Date? = null
      loop@ while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> _saved_property_ids=Adapters.a(Adapters.a).fromJson(reader, customScalarAdapters)
          1 -> _id=Adapters.a.fromJson(reader, customScalarAdapters)
          2 -> _deleted=Adapters.f.fromJson(reader, customScalarAdapters)
          3 -> _collection_name=Adapters.a.fromJson(reader, customScalarAdapters)
          // Date handling comes from customScalarAdapters for DateTime.type rather than from a
          // format fixed in this file. Both date fields share it.
          4 -> _created_date=Adapters.b(customScalarAdapters.g(DateTime.type)).fromJson(reader,
              customScalarAdapters)
          5 -> _updated_date=Adapters.b(customScalarAdapters.g(DateTime.type)).fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // The first four fields are required, and any of them absent or null throws
      // NullPointerException here. The two dates may stay null.
      return DeletePropertyFromPropertyCollectionMutation.Property_collection_property_delete(
        saved_property_ids = _saved_property_ids!!,
        id = _id!!,
        deleted = _deleted!!,
        collection_name = _collection_name!!,
        created_date = _created_date,
        updated_date = _updated_date
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeletePropertyFromPropertyCollectionMutation.Property_collection_property_delete
    ) {
      // Fields are written in RESPONSE_NAMES order. Null dates are still written under their keys.
      writer.v0("saved_property_ids")
      Adapters.a(Adapters.a).toJson(writer, customScalarAdapters, value.saved_property_ids)
      writer.v0("id")
      Adapters.a.toJson(writer, customScalarAdapters, value.id)
      writer.v0("deleted")
      Adapters.f.toJson(writer, customScalarAdapters, value.deleted)
      writer.v0("collection_name")
      Adapters.a.toJson(writer, customScalarAdapters, value.collection_name)
      writer.v0("created_date")
      Adapters.b(customScalarAdapters.g(DateTime.type)).toJson(writer, customScalarAdapters,
          value.created_date)
      writer.v0("updated_date")
      Adapters.b(customScalarAdapters.g(DateTime.type)).toJson(writer, customScalarAdapters,
          value.updated_date)
    }
  }

  object Data : Adapter<DeletePropertyFromPropertyCollectionMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "property_collection_property_delete"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeletePropertyFromPropertyCollectionMutation.Data {
      // Null when the response omits the key; the nested required fields are checked only when the
      // object is present.
      var _property_collection_property_delete:
          DeletePropertyFromPropertyCollectionMutation.Property_collection_property_delete? = null
      loop@ while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> _property_collection_property_delete=
              Adapters.b(Adapters.d(Property_collection_property_delete)).fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return DeletePropertyFromPropertyCollectionMutation.Data(
        property_collection_property_delete = _property_collection_property_delete
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeletePropertyFromPropertyCollectionMutation.Data
    ) {
      writer.v0("property_collection_property_delete")
      Adapters.b(Adapters.d(Property_collection_property_delete)).toJson(writer,
          customScalarAdapters, value.property_collection_property_delete)
    }
  }
}
