/*
 * Maps the password-request mutation's response onto InitiatePasswordRequestMutation.Data and
 * back. Data reads the initiate_password_request object, which may be null, and passes it to
 * Initiate_password_request, which reads a single status string. Because every local starts as
 * null and the constructors get whatever was read, any absent field comes out as null.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.InitiatePasswordRequestMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object InitiatePasswordRequestMutation_ResponseAdapter {
  object Data : Adapter<InitiatePasswordRequestMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("initiate_password_request")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InitiatePasswordRequestMutation.Data {
      var initiate_password_request: InitiatePasswordRequestMutation.Initiate_password_request? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() returns null for a JSON null without calling the nested adapter. Otherwise
          // obj() opens the object, Initiate_password_request reads it, and obj() closes it.
          0 -> initiate_password_request = Initiate_password_request.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return InitiatePasswordRequestMutation.Data(
        initiate_password_request = initiate_password_request
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InitiatePasswordRequestMutation.Data) {
      writer.name("initiate_password_request")
      // A null initiate_password_request is written as a JSON null, not as an empty object.
      Initiate_password_request.obj().nullable().toJson(writer, customScalarAdapters, value.initiate_password_request)
    }
  }

  object Initiate_password_request : Adapter<InitiatePasswordRequestMutation.Initiate_password_request> {
    val RESPONSE_NAMES: List<String> = listOf("status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InitiatePasswordRequestMutation.Initiate_password_request {
      var status: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Example: for {"status": "done"}, selectName returns 0, so status becomes "done". The
          // next call finds no listed name and the loop breaks, giving
          // Initiate_password_request(status = "done"). For {} the loop breaks at once and status
          // stays null.
          0 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return InitiatePasswordRequestMutation.Initiate_password_request(
        status = status
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InitiatePasswordRequestMutation.Initiate_password_request) {
      // The name is written before its value, as JsonWriter requires.
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }
}
