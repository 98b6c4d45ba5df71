/*
 * Writes a ConsentInput as request fields and refuses to decode one. tcpa_language is the only key
 * written unconditionally, and it follows the two optional keys before it. The rest are emitted
 * only for Optional.Present values. No braces are written here, so the caller must already have
 * opened the enclosing object, as obj() does for nested adapters.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.ConsentInput

object ConsentInput_InputAdapter : Adapter<ConsentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConsentInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ConsentInput) {
    if (value.suggestion_id is Optional.Present) {
      writer.name("suggestion_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.suggestion_id)
    }

    if (value.consenting_parties is Optional.Present) {
      writer.name("consenting_parties")
      // This chain has no nullable(), so a present value must be a non-null list of non-null
      // parties, each written as an object by obj().
      ConsentingPartiesInput_InputAdapter.obj().list().present().toJson(writer,
          customScalarAdapters, value.consenting_parties)
    }
    writer.name("tcpa_language")
    // StringAdapter takes a non-null String, so this key is never omitted and never null.
    StringAdapter.toJson(writer, customScalarAdapters, value.tcpa_language)

    if (value.jornaya_id is Optional.Present) {
      writer.name("jornaya_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.jornaya_id)
    }

    if (value.trusted_form_cert_url is Optional.Present) {
      writer.name("trusted_form_cert_url")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.trusted_form_cert_url)
    }
  }
}
