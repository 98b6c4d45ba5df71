/*
 * Maps the response of the mutation that removes a property from a property collection. Data
 * parses the single top-level key and passes its object, when not null, to
 * Property_collection_property_delete. That adapter reads six fields: a list of saved property
 * ids, the id, the deleted flag, the collection name, and two DateTime values. The two dates are
 * converted to java.util.Date through the adapter registered in customScalarAdapters. The first
 * four fields are required and the two dates may be null. toJson writes all six back in
 * RESPONSE_NAMES order.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.DeletePropertyFromPropertyCollectionMutation
import com.belvelix.realtor.type.DateTime
import java.util.Date

object DeletePropertyFromPropertyCollectionMutation_ResponseAdapter {
  object Property_collection_property_delete :
      Adapter<DeletePropertyFromPropertyCollectionMutation.Property_collection_property_delete> {
    /**
     * Each name's position is the index matched by the when in fromJson. Inserting or reordering
     * entries here therefore means renumbering those branches.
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
      var _saved_property_ids: List<String>? = null
      var _id: String? = null
      var _deleted: Boolean? = null
      var _collection_name: String? = null
      var _created_date: Date? = null
      var _updated_date: Date? = null
      // Keys may arrive in any order because each one is matched by its index. A repeated key
      // overwrites the earlier value, and any result other than 0 to 5 ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The array elements are read with StringAdapter, so each one must be a string. An empty
          // array gives an empty list, which still passes the !! check below.
          0 -> _saved_property_ids=StringAdapter.list().fromJson(reader, customScalarAdapters)
          1 -> _id=StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _deleted=BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _collection_name=StringAdapter.fromJson(reader, customScalarAdapters)
          // The Date conversion comes from whatever adapter customScalarAdapters holds for
          // DateTime. nullable() lets a JSON null through as a null date.
          4 -> _created_date=customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
              customScalarAdapters)
          5 -> _updated_date=customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // If any of the first four fields is missing from the JSON, its !! throws
      // NullPointerException. The dates pass through as read and may be null.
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
      writer.name("saved_property_ids")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.saved_property_ids)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("deleted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
      writer.name("collection_name")
      StringAdapter.toJson(writer, customScalarAdapters, value.collection_name)
      writer.name("created_date")
      // The same registered DateTime adapter formats the Date back, and a null date is written as
      // JSON null.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters,
          value.created_date)
      writer.name("updated_date")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters,
          value.updated_date)
    }
  }

  object Data : Adapter<DeletePropertyFromPropertyCollectionMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "property_collection_property_delete"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeletePropertyFromPropertyCollectionMutation.Data {
      var _property_collection_property_delete:
          DeletePropertyFromPropertyCollectionMutation.Property_collection_property_delete? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _property_collection_property_delete=
              Property_collection_property_delete.obj().nullable().fromJson(reader,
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
      writer.name("property_collection_property_delete")
      Property_collection_property_delete.obj().nullable().toJson(writer,
          customScalarAdapters, value.property_collection_property_delete)
    }
  }
}
