/*
 * Writes a FarCustomer's fields into an already-open JSON object; reading one throws. agent_id and
 * is_monetized are written every time, and profile_id is written only when its Optional is
 * Present.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

internal object FarCustomer_InputAdapter : Adapter<com.belvelix.realtor.type.FarCustomer> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.belvelix.realtor.type.FarCustomer {
    // Any attempt to parse a FarCustomer fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: com.belvelix.realtor.type.FarCustomer
  ) {
    // agent_id goes through StringAdapter, which takes non-null strings only, so this key is in
    // every serialized FarCustomer.
    writer.name("agent_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.agent_id)
    if(value.profile_id is Optional.Present) {
      writer.name("profile_id")
      // A Present(null) profile_id is written as JSON null, which keeps an explicitly cleared
      // value distinct from an omitted one.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.profile_id)
    }
    writer.name("is_monetized")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.is_monetized)
  }
}
