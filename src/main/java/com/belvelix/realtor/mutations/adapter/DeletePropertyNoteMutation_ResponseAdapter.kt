/*
 * Parses and writes the response of the property-note delete mutation. Data reads the top-level
 * property_note_delete key and passes its object to Property_note_delete through obj().nullable(),
 * so the field itself may be null. The inner object carries __typename alongside the deleted flag,
 * and both of its fields are required whenever the object is present.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.DeletePropertyNoteMutation

object DeletePropertyNoteMutation_ResponseAdapter {
  object Property_note_delete : Adapter<DeletePropertyNoteMutation.Property_note_delete> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "deleted"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeletePropertyNoteMutation.Property_note_delete {
      var _typename: String? = null
      var _deleted: Boolean? = null
      // Index 0 stores __typename and index 1 stores the flag, following the order of
      // RESPONSE_NAMES. Any other value ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename=StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _deleted=BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Both values must have been read. If either one is missing, its !! throws
      // NullPointerException.
      return DeletePropertyNoteMutation.Property_note_delete(
        __typename = _typename!!,
        deleted = _deleted!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeletePropertyNoteMutation.Property_note_delete
    ) {
      // __typename is written first, mirroring RESPONSE_NAMES. It is taken from the value rather
      // than a fixed string, so whatever type name was parsed is written back unchanged.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("deleted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
    }
  }

  object Data : Adapter<DeletePropertyNoteMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "property_note_delete"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeletePropertyNoteMutation.Data {
      var _property_note_delete: DeletePropertyNoteMutation.Property_note_delete? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _property_note_delete=
              Property_note_delete.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return DeletePropertyNoteMutation.Data(
        property_note_delete = _property_note_delete
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeletePropertyNoteMutation.Data
    ) {
      writer.name("property_note_delete")
      Property_note_delete.obj().nullable().toJson(writer, customScalarAdapters,
          value.property_note_delete)
    }
  }
}
