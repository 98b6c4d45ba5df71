/*
 * Serializes a LeadBroker input into the fields of a JSON object for a GraphQL request, and
 * refuses to read one back. toJson writes each of the three nullable string fields only when its
 * Optional is Present. An Absent field is left out of the object entirely, while Present(null) is
 * written as an explicit JSON null.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.LeadBroker

object LeadBroker_InputAdapter : Adapter<LeadBroker> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeadBroker {
    // Reading is never supported, because this type only travels from client to server.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeadBroker) {
    if (`value`.advertiser_id is Optional.Present) {
      writer.name("advertiser_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.advertiser_id)
    }
    if (`value`.lex_id is Optional.Present) {
      writer.name("lex_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.lex_id)
    }
    if (`value`.type is Optional.Present) {
      writer.name("type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.type)
    }
  }
}
