/*
 * Parses and re-serializes the send-message mutation's result. Data reads the optional top-level
 * object and hands it to Rmn_zl_send_message, which reads a single required success flag. Unlike
 * the request-tour result, the outer field may be null, so a missing or null result is not an
 * error at this level.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.RmnZlSendMessageMutation

/**
 * Reads and writes the response of RmnZlSendMessageMutation.
 */
object RmnZlSendMessageMutation_ResponseAdapter {
  object Data : Adapter<RmnZlSendMessageMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("rmn_zl_send_message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RmnZlSendMessageMutation.Data {
      var _rmn_zl_send_message: RmnZlSendMessageMutation.Rmn_zl_send_message? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() checks for JSON null before obj() opens an object: "rmn_zl_send_message":
          // null gives a null field rather than an exception.
          0 -> _rmn_zl_send_message = Rmn_zl_send_message.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No !! here: if the key is absent the field stays null and Data is still built.
      return RmnZlSendMessageMutation.Data(rmn_zl_send_message = _rmn_zl_send_message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RmnZlSendMessageMutation.Data) {
      writer.name("rmn_zl_send_message")
      // A null field is written back as JSON null, not skipped, so the key is always present in
      // the output.
      Rmn_zl_send_message.obj().nullable().toJson(writer, customScalarAdapters, value.rmn_zl_send_message)
    }
  }

  object Rmn_zl_send_message : Adapter<RmnZlSendMessageMutation.Rmn_zl_send_message> {
    val RESPONSE_NAMES: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RmnZlSendMessageMutation.Rmn_zl_send_message {
      var _success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Once the object is present, success is mandatory; an object such as {} leaves _success
      // null and the !! throws.
      return RmnZlSendMessageMutation.Rmn_zl_send_message(success = _success!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RmnZlSendMessageMutation.Rmn_zl_send_message) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
