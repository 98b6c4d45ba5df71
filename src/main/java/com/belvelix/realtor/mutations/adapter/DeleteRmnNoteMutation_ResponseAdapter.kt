/*
 * Converts the JSON response of the note-deletion mutation into DeleteRmnNoteMutation.Data and
 * back again. Data reads the single rmn_delete_note field. It passes that nested object to
 * Rmn_delete_note through obj(), which opens and closes the JSON object around the inner read.
 * Rmn_delete_note then reads the boolean success. Both fields are required, so reading fails when
 * either one is absent.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.DeleteRmnNoteMutation

object DeleteRmnNoteMutation_ResponseAdapter {
  object Data : Adapter<DeleteRmnNoteMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteRmnNoteMutation.Data {
      var rmn_delete_note: DeleteRmnNoteMutation.Rmn_delete_note? = null
      while (true) {
        // selectName returns the position of the next field within RESPONSE_NAMES, so branch 0
        // must stay in step with the list order; any other result, such as the end of the object,
        // ends the loop.
        val __name = reader.selectName(RESPONSE_NAMES)
        when (__name) {
          0 -> rmn_delete_note = Rmn_delete_note.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! makes the field mandatory: a response without rmn_delete_note throws here instead
      // of producing a Data.
      return DeleteRmnNoteMutation.Data(
        rmn_delete_note = rmn_delete_note!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteRmnNoteMutation.Data) {
      writer.name("rmn_delete_note")
      Rmn_delete_note.obj().toJson(writer, customScalarAdapters, value.rmn_delete_note)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "rmn_delete_note"
    )
  }

  object Rmn_delete_note : Adapter<DeleteRmnNoteMutation.Rmn_delete_note> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteRmnNoteMutation.Rmn_delete_note {
      var success: Boolean? = null
      while (true) {
        val __name = reader.selectName(RESPONSE_NAMES)
        when (__name) {
          0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteRmnNoteMutation.Rmn_delete_note(
        success = success!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteRmnNoteMutation.Rmn_delete_note) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "success"
    )
  }
}
