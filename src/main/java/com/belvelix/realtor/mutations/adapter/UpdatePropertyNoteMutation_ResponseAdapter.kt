/*
 * Converts the JSON response of the property note update mutation into
 * UpdatePropertyNoteMutation.Data and back. Data reads the one top-level field and passes its
 * object to Property_note_update via obj().nullable(), so a JSON null there yields a null update.
 * Property_note_update collects five fields into locals and then requires all of them, so a
 * missing field fails the whole read rather than producing a partial note. toJson writes the same
 * fields in the same order.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.UpdatePropertyNoteMutation
import com.belvelix.realtor.type.DateTime
import java.util.Date

public object UpdatePropertyNoteMutation_ResponseAdapter {
  public object Data : Adapter<UpdatePropertyNoteMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("property_note_update")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatePropertyNoteMutation.Data {
      var property_note_update: UpdatePropertyNoteMutation.Property_note_update? = null
      // The loop stops at the first selectName result outside the handled indexes. A repeated name
      // overwrites its earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            property_note_update =
                Property_note_update.obj().nullable().fromJson(reader,
                    customScalarAdapters)
          else -> break
        }
      }
      return UpdatePropertyNoteMutation.Data(
        property_note_update = property_note_update
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdatePropertyNoteMutation.Data
    ) {
      writer.name("property_note_update")
      Property_note_update.obj().nullable().toJson(writer, customScalarAdapters,
          value.property_note_update)
    }
  }

  /**
   * Unlike the collection adapter, __typename is part of this selection, and both dates are
   * required and read without an IntAdapter call.
   */
  public object Property_note_update : Adapter<UpdatePropertyNoteMutation.Property_note_update> {
    /**
     * This order must stay aligned with the index branches in fromJson. toJson writes the fields
     * in the same order.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "note",
      "created_date",
      "updated_date"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatePropertyNoteMutation.Property_note_update {
      var __typename: String? = null
      var id: String? = null
      var note: String? = null
      var created_date: Date? = null
      var updated_date: Date? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> note = StringAdapter.fromJson(reader, customScalarAdapters)
          // These reads have no nullable() wrapper, so this code never maps a JSON null date to
          // null. The registered DateTime adapter receives the value directly.
          3 -> created_date =
              customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader, customScalarAdapters)
          4 -> updated_date =
              customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, a payload with no updated_date key leaves updated_date null. The !! below
      // then throws NullPointerException, which also fails Data.fromJson for the enclosing
      // response.
      return UpdatePropertyNoteMutation.Property_note_update(
        __typename = __typename!!,
        id = id!!,
        note = note!!,
        created_date = created_date!!,
        updated_date = updated_date!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdatePropertyNoteMutation.Property_note_update
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("note")
      StringAdapter.toJson(writer, customScalarAdapters, value.note)
      writer.name("created_date")
      // Dates are written with the same registered DateTime adapter used for reading, so the text
      // format on both sides depends on that adapter.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters,
          value.created_date)
      writer.name("updated_date")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters,
          value.updated_date)
    }
  }
}
