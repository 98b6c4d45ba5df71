/*
 * Maps the JSON response of CreateRmnNoteMutation to its nested Kotlin classes and back, through
 * one adapter per object level: Data, Rmn_create_note, Note, Creator and Avatar. Each fromJson
 * reads its own fields and hands nested objects to the next adapter through obj(), and each toJson
 * writes the fields in the same order. Nullability differs by level: rmn_create_note and success
 * are required, note and avatar may be null, and inside Creator only type is required. The
 * timestamps are kept as untyped values through AnyAdapter rather than converted to dates.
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
import com.belvelix.realtor.mutations.CreateRmnNoteMutation
import com.belvelix.realtor.type.RmnNoteCreatorKind
import com.belvelix.realtor.type.adapter.RmnNoteCreatorKind_ResponseAdapter

object CreateRmnNoteMutation_ResponseAdapter {
    object Data : Adapter<CreateRmnNoteMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("rmn_create_note")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateRmnNoteMutation.Data {
            var rmn_create_note: CreateRmnNoteMutation.Rmn_create_note? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // There is no nullable() here, so a JSON null for rmn_create_note throws while
                    // the object is being read. A missing key instead ends at the !! below, which
                    // throws NullPointerException.
                    0 -> rmn_create_note = Rmn_create_note.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CreateRmnNoteMutation.Data(
                rmn_create_note = rmn_create_note!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateRmnNoteMutation.Data) {
            writer.name("rmn_create_note")
            Rmn_create_note.obj().toJson(writer, customScalarAdapters, value.rmn_create_note)
        }
    }

    object Rmn_create_note : Adapter<CreateRmnNoteMutation.Rmn_create_note> {
        /**
         * "success" gets index 0 and "note" gets index 1, matching the branches in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("success", "note")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateRmnNoteMutation.Rmn_create_note {
            var success: Boolean? = null
            var note: CreateRmnNoteMutation.Note? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // note may be null, so a response such as {"success":false,"note":null} still
                    // yields an object with note set to null.
                    1 -> note = Note.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // success is required; only note may be left null.
            return CreateRmnNoteMutation.Rmn_create_note(
                success = success!!,
                note = note
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateRmnNoteMutation.Rmn_create_note) {
            writer.name("success")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
            writer.name("note")
            Note.obj().nullable().toJson(writer, customScalarAdapters, value.note)
        }
    }

    object Note : Adapter<CreateRmnNoteMutation.Note> {
        val RESPONSE_NAMES: List<String> = listOf("id", "note", "created_at", "updated_at", "creator")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateRmnNoteMutation.Note {
            var id: String? = null
            var note: String? = null
            // created_at and updated_at are typed Any because AnyAdapter keeps whatever JSON value
            // arrives, whether a string, number, boolean, map or list, without converting it to a
            // date.
            var created_at: Any? = null
            var updated_at: Any? = null
            var creator: CreateRmnNoteMutation.Creator? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> note = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> created_at = AnyAdapter.fromJson(reader, customScalarAdapters)
                    3 -> updated_at = AnyAdapter.fromJson(reader, customScalarAdapters)
                    // creator has no nullable(), so a JSON null here throws during the read,
                    // before the !! check is reached.
                    4 -> creator = Creator.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All five fields are required: a note object that lacks, for example, updated_at
            // throws NullPointerException at its !!.
            return CreateRmnNoteMutation.Note(
                id = id!!,
                note = note!!,
                created_at = created_at!!,
                updated_at = updated_at!!,
                creator = creator!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateRmnNoteMutation.Note) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("note")
            StringAdapter.toJson(writer, customScalarAdapters, value.note)
            writer.name("created_at")
            // AnyAdapter writes back whatever value it holds, so a timestamp read as a string is
            // written as a string.
            AnyAdapter.toJson(writer, customScalarAdapters, value.created_at)
            writer.name("updated_at")
            AnyAdapter.toJson(writer, customScalarAdapters, value.updated_at)
            writer.name("creator")
            Creator.obj().toJson(writer, customScalarAdapters, value.creator)
        }
    }

    object Creator : Adapter<CreateRmnNoteMutation.Creator> {
        val RESPONSE_NAMES: List<String> = listOf("id", "avatar", "name", "type")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateRmnNoteMutation.Creator {
            var id: String? = null
            var avatar: CreateRmnNoteMutation.Avatar? = null
            var name: String? = null
            var type: RmnNoteCreatorKind? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // id and name use NullableStringAdapter, so a JSON null is accepted and stored
                    // as null, unlike the StringAdapter fields of Note.
                    0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> avatar = Avatar.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // type is converted to RmnNoteCreatorKind through
                    // RmnNoteCreatorKind_ResponseAdapter, and it is the only Creator field checked
                    // with !!.
                    3 -> type = RmnNoteCreatorKind_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A creator sent with only its type, and with id, avatar and name absent or null,
            // still parses with those three left null.
            return CreateRmnNoteMutation.Creator(
                id = id,
                avatar = avatar,
                name = name,
                type = type!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateRmnNoteMutation.Creator) {
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("avatar")
            Avatar.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("type")
            RmnNoteCreatorKind_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
        }
    }

    object Avatar : Adapter<CreateRmnNoteMutation.Avatar> {
        val RESPONSE_NAMES: List<String> = listOf("initials")
        /**
         * Avatar has a single nullable field, so an empty object {} parses to Avatar with initials
         * set to null, because selectName returns -1 at once.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateRmnNoteMutation.Avatar {
            var initials: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> initials = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CreateRmnNoteMutation.Avatar(
                initials = initials
            )
        }

        /**
         * initials is written even when it is null, producing an explicit JSON null rather than
         * dropping the key.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateRmnNoteMutation.Avatar) {
            writer.name("initials")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.initials)
        }
    }
}
