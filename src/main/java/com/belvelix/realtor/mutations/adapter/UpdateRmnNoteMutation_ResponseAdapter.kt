/*
 * Converts the JSON response of the note-update mutation into typed UpdateRmnNoteMutation objects
 * and writes those objects back out, with one nested adapter for each level of the response. Data
 * reads "rmn_update_note" through Rmn_update_note, which reads "success" and an optional "note"
 * through Note, which reads its "creator" through Creator. Each fromJson loops on selectName
 * against its RESPONSE_NAMES, fills local nullable slots, and stops at the first index its when
 * has no branch for. Required fields are then asserted with !!, so a missing required field throws
 * instead of producing a partial object. Each toJson writes the same names in a fixed order.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.UpdateRmnNoteMutation
import com.belvelix.realtor.type.RmnNoteCreatorKind
import com.belvelix.realtor.type.adapter.RmnNoteCreatorKind_ResponseAdapter

// Response adapters used by UpdateRmnNoteMutation.
object UpdateRmnNoteMutation_ResponseAdapter {
  object Data : Adapter<UpdateRmnNoteMutation.Data> {
    /**
     * A name's position in this list is the index selectName returns, so the when branches below
     * depend on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("rmn_update_note")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateRmnNoteMutation.Data {
      var _rmn_update_note: UpdateRmnNoteMutation.Rmn_update_note? = null
      // The loop has no other exit than the else branch, which ends reading as soon as selectName
      // returns an index other than 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _rmn_update_note =
              Rmn_update_note.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException if "rmn_update_note" never appeared, because the slot
      // is still null.
      return UpdateRmnNoteMutation.Data(
        rmn_update_note = _rmn_update_note!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateRmnNoteMutation.Data
    ) {
      writer.name("rmn_update_note")
      // The obj() wrapper brackets the nested fields as a JSON object, with begin and end around
      // Rmn_update_note's own writes.
      Rmn_update_note.obj().toJson(writer, customScalarAdapters, value.rmn_update_note)
    }
  }

  object Rmn_update_note : Adapter<UpdateRmnNoteMutation.Rmn_update_note> {
    val RESPONSE_NAMES: List<String> = listOf("success", "note")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateRmnNoteMutation.Rmn_update_note {
      // "success" is required and "note" is optional, which is why only _success is asserted when
      // the object is built.
      var _success: Boolean? = null
      var _note: UpdateRmnNoteMutation.Note? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The nullable() wrapper turns a JSON null for "note" into a Kotlin null instead of
          // passing it to the object adapter.
          1 -> _note = Note.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A response that has "success" but a null or absent "note" still builds, with note left as
      // null.
      return UpdateRmnNoteMutation.Rmn_update_note(
        success = _success!!,
        note = _note
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateRmnNoteMutation.Rmn_update_note
    ) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("note")
      // When value.note is null, the nullable wrapper writes a JSON null in place of an object.
      Note.obj().nullable().toJson(writer, customScalarAdapters, value.note)
    }
  }

  object Note : Adapter<UpdateRmnNoteMutation.Note> {
    val RESPONSE_NAMES: List<String> = listOf("id", "note", "created_at", "updated_at",
        "creator")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateRmnNoteMutation.Note {
      var _id: String? = null
      var _note: String? = null
      // Both timestamps are held as Any because AnyAdapter returns the raw JSON value and does no
      // conversion to a date type.
      var _created_at: Any? = null
      var _updated_at: Any? = null
      var _creator: UpdateRmnNoteMutation.Creator? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _note = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _created_at = AnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> _updated_at = AnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> _creator = Creator.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All five fields are required, so one absent key, including "creator", makes this
      // construction throw.
      return UpdateRmnNoteMutation.Note(
        id = _id!!,
        note = _note!!,
        created_at = _created_at!!,
        updated_at = _updated_at!!,
        creator = _creator!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateRmnNoteMutation.Note
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("note")
      StringAdapter.toJson(writer, customScalarAdapters, value.note)
      writer.name("created_at")
      AnyAdapter.toJson(writer, customScalarAdapters, value.created_at)
      writer.name("updated_at")
      AnyAdapter.toJson(writer, customScalarAdapters, value.updated_at)
      writer.name("creator")
      Creator.obj().toJson(writer, customScalarAdapters, value.creator)
    }
  }

  object Creator : Adapter<UpdateRmnNoteMutation.Creator> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateRmnNoteMutation.Creator {
      var _id: String? = null
      var _name: String? = null
      var _type: RmnNoteCreatorKind? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The id and name slots use NullableStringAdapter, so a JSON null for either is accepted
          // and stays null, and only type is asserted below.
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // RmnNoteCreatorKind_ResponseAdapter turns the JSON value into the RmnNoteCreatorKind
          // type, and toJson reverses that conversion.
          2 -> _type = RmnNoteCreatorKind_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateRmnNoteMutation.Creator(
        id = _id,
        name = _name,
        type = _type!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateRmnNoteMutation.Creator
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("type")
      RmnNoteCreatorKind_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }
}
