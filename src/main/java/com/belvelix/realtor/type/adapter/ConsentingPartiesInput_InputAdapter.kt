/*
 * Serializes a ConsentingPartiesInput into request JSON as two string fields; reading one back
 * throws IllegalStateException.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.ConsentingPartiesInput

/**
 * Writes a ConsentingPartiesInput input object; absent optional fields are left out.
 */
object ConsentingPartiesInput_InputAdapter : Adapter<ConsentingPartiesInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConsentingPartiesInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * party_id and party_full_name are written unconditionally with StringAdapter, so both must be
   * non-null. Only name/value pairs are written here; the caller supplies the enclosing braces.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ConsentingPartiesInput) {
    writer.name("party_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.party_id)
    writer.name("party_full_name")
    StringAdapter.toJson(writer, customScalarAdapters, value.party_full_name)
  }
}
