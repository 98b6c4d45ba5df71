/*
 * Serializes a LeadFormMeta into a GraphQL input JSON object, writing name, then variant only when
 * it is present, then page_name. Input types are only ever written out, so reading one back always
 * throws.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.LeadFormMeta

object LeadFormMeta_InputAdapter : Adapter<LeadFormMeta> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeadFormMeta = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LeadFormMeta,
  ) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    // An Absent variant leaves the key out entirely, while Present(null) writes an explicit null,
    // so the two cases produce different JSON.
    if (value.variant is Optional.Present) {
      writer.name("variant")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.variant)
    }
    writer.name("page_name")
    StringAdapter.toJson(writer, customScalarAdapters, value.page_name)
  }
}
