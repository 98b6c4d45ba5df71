/*
 * Converts the data section of a GetPropertyNotesQuery response to and from the query's model
 * classes, with one adapter per object level. Data holds Consumer, which holds a list of
 * Property_note and a Profile; each Property_note holds a list of Note, and each Note holds a
 * Created_by. In each fromJson, fields are read into locals until selectName returns a value that
 * is not one of the handled indexes, and then the model is built; !! on a required field throws if
 * the response lacked that key. toJson writes the same keys back in a fixed order, with null
 * fields written as explicit nulls. Date fields go through the adapter registered for DateTime in
 * CustomScalarAdapters, so one must be registered.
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
import com.belvelix.realtor.queries.GetPropertyNotesQuery
import com.belvelix.realtor.type.CollaboratorRoleType
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.adapter.CollaboratorRoleType_ResponseAdapter
import java.util.Date

object GetPropertyNotesQuery_ResponseAdapter {
   object Created_by : Adapter<GetPropertyNotesQuery.Created_by> {
      /**
       * Each name's position in this list is the branch number used in fromJson, so reordering the
       * list means reordering the when branches too.
       */
      val RESPONSE_NAMES: List<String> = listOf("first_name", "last_name", "role")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          GetPropertyNotesQuery.Created_by {
         var first_name: String? = null
         var last_name: String? = null
         var role: CollaboratorRoleType? = null
         // A key repeated in the object overwrites the earlier value, because each branch simply
         // reassigns its local.
         while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> first_name = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
               1 -> last_name = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
               2 -> role = CollaboratorRoleType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters) as
                   CollaboratorRoleType?
               else -> break
            }
         }
         // All three fields are nullable, so missing keys give nulls instead of an error; an empty
         // object yields Created_by(null, null, null).
         return GetPropertyNotesQuery.Created_by(first_name, last_name, role)
      }

      /**
       * The object's braces come from the obj() wrapper used by Note, so this method writes only
       * the three fields.
       */
      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPropertyNotesQuery.Created_by,
      ) {
         writer.name("first_name")
         NullableStringAdapter.toJson(writer, customScalarAdapters, value.first_name)
         writer.name("last_name")
         NullableStringAdapter.toJson(writer, customScalarAdapters, value.last_name)
         writer.name("role")
         CollaboratorRoleType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.role)
      }
   }

   object Note : Adapter<GetPropertyNotesQuery.Note> {
      /**
       * Eight names map to branches 0–7 in fromJson; id, created_date and updated_date are the
       * ones that must be present.
       */
      val RESPONSE_NAMES: List<String> = listOf("id", "note", "created_date", "updated_date", "created_by",
          "rating", "type", "feedback_provider_name")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          GetPropertyNotesQuery.Note {
         var id: String? = null
         var note: String? = null
         var created_date: Date? = null
         var updated_date: Date? = null
         var created_by: GetPropertyNotesQuery.Created_by? = null
         var rating: Int? = null
         var type: String? = null
         var feedback_provider_name: String? = null
         while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               // id is read with the non-null StringAdapter, unlike the other string fields of a
               // note.
               0 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String
               1 -> note = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
               2 -> created_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader, customScalarAdapters) as
                   Date?
               3 -> updated_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader, customScalarAdapters) as
                   Date?
               4 -> created_by = GetPropertyNotesQuery_ResponseAdapter.Created_by.obj().nullable().fromJson(reader,
                   customScalarAdapters) as GetPropertyNotesQuery.Created_by?
               5 -> rating = NullableIntAdapter.fromJson(reader, customScalarAdapters) as Int?
               6 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
               7 -> feedback_provider_name = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
               else -> break
            }
         }
         // The !! checks turn a missing id or date into a NullPointerException; for example, a
         // note carrying only "id" and "note" fails on created_date.
         return GetPropertyNotesQuery.Note(
          id!!, note, created_date!!, updated_date!!, created_by, rating, type, feedback_provider_name)
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPropertyNotesQuery.Note,
      ) {
         writer.name("id")
         StringAdapter.toJson(writer, customScalarAdapters, value.id)
         writer.name("note")
         NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
         writer.name("created_date")
         // The same registered DateTime adapter writes the Date back, so reading and writing use
         // one format.
         customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters, value.created_date)
         writer.name("updated_date")
         customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters, value.updated_date)
         writer.name("created_by")
         // created_by is written through the same obj().nullable() chain that reads it, so a null
         // Created_by is written as a JSON null.
         GetPropertyNotesQuery_ResponseAdapter.Created_by.obj().nullable().toJson(writer, customScalarAdapters,
             value.created_by)
         writer.name("rating")
         NullableIntAdapter.toJson(writer, customScalarAdapters, value.rating)
         writer.name("type")
         NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
         writer.name("feedback_provider_name")
         NullableStringAdapter.toJson(writer, customScalarAdapters, value.feedback_provider_name)
      }
   }

   object Property_note : Adapter<GetPropertyNotesQuery.Property_note> {
      /**
       * Index 0 is property_id and index 1 is notes.
       */
      val RESPONSE_NAMES: List<String> = listOf("property_id", "notes")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          GetPropertyNotesQuery.Property_note {
         var property_id: String? = null
         var notes: List<GetPropertyNotesQuery.Note>? = null
         while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> property_id = StringAdapter.fromJson(reader, customScalarAdapters) as String
               // The chain has no nullable() wrapper, so neither the list nor its elements may be
               // JSON null.
               1 -> notes = GetPropertyNotesQuery_ResponseAdapter.Note.obj().list().fromJson(reader,
                   customScalarAdapters)
               else -> break
            }
         }
         // Both fields are required, so a property entry without property_id or notes fails here.
         return GetPropertyNotesQuery.Property_note(property_id!!, notes!!)
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPropertyNotesQuery.Property_note,
      ) {
         writer.name("property_id")
         StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
         writer.name("notes")
         // Each note is written as a full object, including its nested created_by.
         GetPropertyNotesQuery_ResponseAdapter.Note.obj().list().toJson(writer, customScalarAdapters,
             value.notes)
      }
   }

   object Profile : Adapter<GetPropertyNotesQuery.Profile> {
      val RESPONSE_NAMES: List<String> = listOf("image_url")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          GetPropertyNotesQuery.Profile {
         var image_url: String? = null
         // With only one name, the loop keeps reading while selectName returns 0 and stops on any
         // other result, in place of a when block.
         while (reader.selectName(RESPONSE_NAMES) == 0) {
            image_url = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
         }
         // A profile object without image_url still produces a Profile, with a null URL.
         return GetPropertyNotesQuery.Profile(image_url)
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPropertyNotesQuery.Profile,
      ) {
         writer.name("image_url")
         NullableStringAdapter.toJson(writer, customScalarAdapters, value.image_url)
      }
   }

   object Consumer : Adapter<GetPropertyNotesQuery.Consumer> {
      val RESPONSE_NAMES: List<String> = listOf("property_notes", "profile")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          GetPropertyNotesQuery.Consumer {
         var property_notes: List<GetPropertyNotesQuery.Property_note>? = null
         var profile: GetPropertyNotesQuery.Profile? = null
         while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               // property_notes is a list of non-null objects; profile, in the next branch, may be
               // null.
               0 -> property_notes = GetPropertyNotesQuery_ResponseAdapter.Property_note.obj().list().fromJson(reader, customScalarAdapters)
               1 -> profile = GetPropertyNotesQuery_ResponseAdapter.Profile.obj().nullable().fromJson(reader,
                   customScalarAdapters) as GetPropertyNotesQuery.Profile?
               else -> break
            }
         }
         // A consumer without property_notes fails on !!, while a missing profile is allowed.
         return GetPropertyNotesQuery.Consumer(property_notes!!, profile)
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPropertyNotesQuery.Consumer,
      ) {
         writer.name("property_notes")
         // Each Property_note writes its nested notes list in turn, so the whole tree is written
         // from this one call.
         GetPropertyNotesQuery_ResponseAdapter.Property_note.obj().list().toJson(writer, customScalarAdapters, value.property_notes)
         writer.name("profile")
         GetPropertyNotesQuery_ResponseAdapter.Profile.obj().nullable().toJson(writer, customScalarAdapters,
             value.profile)
      }
   }

   object Data : Adapter<GetPropertyNotesQuery.Data> {
      /**
       * consumer is the only root field this query selects.
       */
      val RESPONSE_NAMES: List<String> = listOf("consumer")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          GetPropertyNotesQuery.Data {
         var consumer: GetPropertyNotesQuery.Consumer? = null
         // Same single-field loop as in Profile; a missing or null consumer leaves the local null.
         while (reader.selectName(RESPONSE_NAMES) == 0) {
            consumer = GetPropertyNotesQuery_ResponseAdapter.Consumer.obj().nullable().fromJson(reader,
                customScalarAdapters) as GetPropertyNotesQuery.Consumer?
         }
         // Data is the root of the tree, so a response without a consumer still parses, with a
         // null consumer.
         return GetPropertyNotesQuery.Data(consumer)
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPropertyNotesQuery.Data,
      ) {
         writer.name("consumer")
         // The nullable() wrapper writes an explicit null when consumer is null, rather than
         // leaving the key out.
         GetPropertyNotesQuery_ResponseAdapter.Consumer.obj().nullable().toJson(writer, customScalarAdapters,
             value.consumer)
      }
   }
}
