/*
 * Converts the JSON response of the property collection update mutation into
 * UpdatePropertyCollectionMutation.Data and back. Data reads the single top-level field and passes
 * its object to Property_collection_update through obj().nullable(), so a JSON null there gives a
 * null update rather than an error. Property_collection_update reads each listed field into a
 * local and then builds the model. It treats the two dates as optional and every other field as
 * required. Both toJson methods write fields in RESPONSE_NAMES order.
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
import com.belvelix.realtor.mutations.UpdatePropertyCollectionMutation
import com.belvelix.realtor.type.DateTime
import java.util.Date

public object UpdatePropertyCollectionMutation_ResponseAdapter {
  public object Data : Adapter<UpdatePropertyCollectionMutation.Data> {
    /**
     * The position of each name is the index that selectName returns and that the when branch in
     * fromJson matches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("property_collection_update")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatePropertyCollectionMutation.Data {
      var property_collection_update: UpdatePropertyCollectionMutation.Property_collection_update? =
          null
      // The loop ends when selectName returns an index with no branch, such as at the end of the
      // object. A name that appears twice overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            property_collection_update =
                Property_collection_update.obj().nullable().fromJson(reader,
                    customScalarAdapters)
          else -> break
        }
      }
      return UpdatePropertyCollectionMutation.Data(
        property_collection_update = property_collection_update
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdatePropertyCollectionMutation.Data
    ) {
      writer.name("property_collection_update")
      // obj() wraps the inner adapter's writes in beginObject and endObject, and nullable() writes
      // JSON null when the update is null.
      Property_collection_update.obj().nullable().toJson(writer,
          customScalarAdapters, value.property_collection_update)
    }
  }

  public object Property_collection_update :
      Adapter<UpdatePropertyCollectionMutation.Property_collection_update> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "saved_property_ids",
      "collection_name",
      "created_date",
      "updated_date",
      "id",
      "deleted"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatePropertyCollectionMutation.Property_collection_update {
      // Each local starts null, so after the loop a field that never arrived is still null.
      var saved_property_ids: List<String>? = null
      var collection_name: String? = null
      var created_date: Date? = null
      var updated_date: Date? = null
      var id: String? = null
      var deleted: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            saved_property_ids =
                StringAdapter.list().fromJson(reader, customScalarAdapters)
          1 -> collection_name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Dates go through the adapter that the CustomScalarAdapters holds for the DateTime
          // scalar as java.util.Date. nullable() lets a JSON null through as a null Date.
          2 ->
            created_date =
                customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
                    customScalarAdapters)
          3 ->
            updated_date =
                customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
                    customScalarAdapters)
          4 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> deleted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks make saved_property_ids, collection_name, id and deleted mandatory. For
      // example, {"id":"7","deleted":false} with no collection_name throws NullPointerException
      // here, while missing dates simply stay null.
      return UpdatePropertyCollectionMutation.Property_collection_update(
        saved_property_ids = saved_property_ids!!,
        collection_name = collection_name!!,
        created_date = created_date,
        updated_date = updated_date,
        id = id!!,
        deleted = deleted!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdatePropertyCollectionMutation.Property_collection_update
    ) {
      // Writes every field in the order fromJson lists them, including null dates as JSON null.
      writer.name("saved_property_ids")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.saved_property_ids)
      writer.name("collection_name")
      StringAdapter.toJson(writer, customScalarAdapters, value.collection_name)
      writer.name("created_date")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters,
          value.created_date)
      writer.name("updated_date")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters,
          value.updated_date)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("deleted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
    }
  }
}
