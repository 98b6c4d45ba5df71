/*
 * Writes InitiatePasswordRequestMutation's variables as a single inputPasswordRequest field, built
 * by the password-request input adapter.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.InitiatePasswordRequestMutation
import com.belvelix.realtor.type.adapter.InitiatePasswordRequestInput_InputAdapter

/**
 * Writes the variables of InitiatePasswordRequestMutation; absent optional variables are left out.
 */
object InitiatePasswordRequestMutation_VariablesAdapter : Adapter<InitiatePasswordRequestMutation> {
  /**
   * Variables flow only outward, so parsing them always raises IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InitiatePasswordRequestMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * The key must be written before its value; obj() makes the request fields a nested JSON object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: InitiatePasswordRequestMutation) {
    writer.name("inputPasswordRequest")
    InitiatePasswordRequestInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.inputPasswordRequest)
  }
}
