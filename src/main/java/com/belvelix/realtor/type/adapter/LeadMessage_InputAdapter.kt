/*
 * Serializes a LeadMessage input, the nested value that LeadData_InputAdapter writes under
 * "message", as JSON object fields; reading always throws.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.LeadMessage

object LeadMessage_InputAdapter : Adapter<LeadMessage> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeadMessage {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeadMessage) {
    // body and subject are nullable strings and modified is a nullable boolean. Each key appears
    // only when its Optional is Present, so a message with only body set writes just {"body": ...}
    // inside the braces that obj() adds.
    if (`value`.body is Optional.Present) {
      writer.name("body")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.body)
    }
    if (`value`.subject is Optional.Present) {
      writer.name("subject")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.subject)
    }
    if (`value`.modified is Optional.Present) {
      writer.name("modified")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, `value`.modified)
    }
  }
}
