/*
 * Converts the JSON response of the legacy property-notes query into GetLegacyPropertyNotesQuery's
 * nested classes and back. Parsing goes down Data, User, Property_note, Note and Created_by, and
 * each adapter hands its nested object or list to the next through obj(), list() and nullable().
 * Each fromJson loops over selectName to fill local variables, then builds its class, forcing
 * required fields with !!. Each toJson writes the same keys in the order of its RESPONSE_NAMES.
 * Note's two dates go through whatever adapter customScalarAdapters holds for the DateTime scalar,
 * and Created_by's role goes through CollaboratorRoleType_ResponseAdapter.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetLegacyPropertyNotesQuery
import com.belvelix.realtor.type.CollaboratorRoleType
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.adapter.CollaboratorRoleType_ResponseAdapter

import java.util.Date

object GetLegacyPropertyNotesQuery_ResponseAdapter {

  /**
   * Root adapter. A JSON null or a missing user gives a Data whose user is null, and the nested
   * adapters are not called.
   */
  object Data : Adapter<GetLegacyPropertyNotesQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLegacyPropertyNotesQuery.Data {
      var _user: GetLegacyPropertyNotesQuery.User? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // selectName returns the position of the next key in RESPONSE_NAMES, and any other
          // result ends the loop.
          0 -> _user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLegacyPropertyNotesQuery.Data(
        user = _user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLegacyPropertyNotesQuery.Data
    ) {
      writer.name("user")
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }

    val RESPONSE_NAMES: List<String> = listOf("user")
  }

  /**
   * Unlike the root field, property_notes has no nullable() wrapper, so it must arrive as a JSON
   * array.
   */
  object User : Adapter<GetLegacyPropertyNotesQuery.User> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLegacyPropertyNotesQuery.User {
      var _property_notes: List<GetLegacyPropertyNotesQuery.Property_note>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element is read as an object by Property_note, and neither the list nor its
          // elements may be null here.
          0 -> _property_notes =
              Property_note.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // !! throws NullPointerException when property_notes is absent from the user object.
      return GetLegacyPropertyNotesQuery.User(
        property_notes = _property_notes!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLegacyPropertyNotesQuery.User
    ) {
      writer.name("property_notes")
      Property_note.obj().list().toJson(writer, customScalarAdapters,
          value.property_notes)
    }

    val RESPONSE_NAMES: List<String> = listOf("property_notes")
  }

  object Property_note : Adapter<GetLegacyPropertyNotesQuery.Property_note> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLegacyPropertyNotesQuery.Property_note {
      var _property_id: String? = null
      var _notes: List<GetLegacyPropertyNotesQuery.Note>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _property_id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each element of notes goes one level deeper, to the Note adapter below.
          1 -> _notes = Note.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so an entry without property_id or notes fails here.
      return GetLegacyPropertyNotesQuery.Property_note(
        property_id = _property_id!!,
        notes = _notes!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLegacyPropertyNotesQuery.Property_note
    ) {
      writer.name("property_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
      writer.name("notes")
      Note.obj().list().toJson(writer, customScalarAdapters, value.notes)
    }

    val RESPONSE_NAMES: List<String> = listOf("property_id", "notes")
  }

  object Note : Adapter<GetLegacyPropertyNotesQuery.Note> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLegacyPropertyNotesQuery.Note {
      // There is one slot per RESPONSE_NAMES entry. id and both dates are forced non-null later,
      // and the rest may stay null.
      var _id: String? = null
      var _note: String? = null
      var _created_date: Date? = null
      var _updated_date: Date? = null
      var _created_by: GetLegacyPropertyNotesQuery.Created_by? = null
      var _rating: Int? = null
      var _type: String? = null
      var _feedback_provider_name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The adapter is looked up in customScalarAdapters by DateTime.type on every call, and
          // one producing Date must be registered. There is no nullable() wrapper, so how a JSON
          // null is handled is up to that adapter.
          2 -> _created_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader,
              customScalarAdapters)
          3 -> _updated_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader,
              customScalarAdapters)
          // created_by may be null or absent, and either way the Note gets a null created_by.
          4 -> _created_by = Created_by.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // rating is read as an Int or null, and a missing key also leaves it null.
          5 -> _rating = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _feedback_provider_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For a note holding only id "n1", created_date and updated_date, this yields note,
      // created_by, rating, type and feedback_provider_name all null. Without updated_date the !!
      // throws NullPointerException.
      return GetLegacyPropertyNotesQuery.Note(
        id = _id!!,
        note = _note,
        created_date = _created_date!!,
        updated_date = _updated_date!!,
        created_by = _created_by,
        rating = _rating,
        type = _type,
        feedback_provider_name = _feedback_provider_name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLegacyPropertyNotesQuery.Note
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("note")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
      writer.name("created_date")
      // Writing uses the same registry lookup as reading, so the DateTime adapter must convert
      // both ways for a round trip to keep the date.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters,
          value.created_date)
      writer.name("updated_date")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters,
          value.updated_date)
      writer.name("created_by")
      // A null created_by is written as JSON null rather than left out.
      Created_by.obj().nullable().toJson(writer, customScalarAdapters, value.created_by)
      writer.name("rating")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.rating)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("feedback_provider_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.feedback_provider_name)
    }

    /**
     * The branch indexes 0..7 in fromJson follow this order, so the two must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "note", "created_date", "updated_date",
        "created_by", "rating", "type", "feedback_provider_name")
  }

  /**
   * Every field of Created_by is optional, so missing keys never make this fromJson throw. An
   * empty object gives all three fields as null.
   */
  object Created_by : Adapter<GetLegacyPropertyNotesQuery.Created_by> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLegacyPropertyNotesQuery.Created_by {
      var _first_name: String? = null
      var _last_name: String? = null
      var _role: CollaboratorRoleType? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _first_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _last_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The enum adapter is wrapped in nullable(), so a JSON null role gives null. How any
          // other role string maps is decided by CollaboratorRoleType_ResponseAdapter.
          2 -> _role = CollaboratorRoleType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetLegacyPropertyNotesQuery.Created_by(
        first_name = _first_name,
        last_name = _last_name,
        role = _role
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLegacyPropertyNotesQuery.Created_by
    ) {
      writer.name("first_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.first_name)
      writer.name("last_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.last_name)
      writer.name("role")
      // role is written through the same enum adapter used for reading, so a null role becomes
      // JSON null.
      CollaboratorRoleType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.role)
    }

    val RESPONSE_NAMES: List<String> = listOf("first_name", "last_name", "role")
  }
}
