/*
 * Writes a RentalsConsentDataInput as GraphQL variables. tcpa_language is written on every call;
 * consenting_parties, jornaya_id and trusted_form_cert_url appear only when their Optional is
 * Present, with Present(null) written as an explicit null. Reading always throws.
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
import com.belvelix.realtor.type.RentalsConsentDataInput

public object RentalsConsentDataInput_InputAdapter : Adapter<RentalsConsentDataInput> {
  /**
   * Every call throws, so this adapter can only serialize.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalsConsentDataInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RentalsConsentDataInput,
  ) {
    if (`value`.consenting_parties is Optional.Present) {
      writer.name("consenting_parties")
      // Each party is written as its own object through obj(), list() wraps them in a JSON array,
      // nullable() allows null and present() unwraps the Optional; an empty list writes [].
      RentalsConsentPartyDataInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, `value`.consenting_parties as Optional.Present)
    }
    if (`value`.jornaya_id is Optional.Present) {
      writer.name("jornaya_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.jornaya_id as Optional.Present)
    }
    // tcpa_language takes the non-null StringAdapter, so no Optional check guards it.
    writer.name("tcpa_language")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.tcpa_language)
    if (`value`.trusted_form_cert_url is Optional.Present) {
      writer.name("trusted_form_cert_url")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.trusted_form_cert_url as Optional.Present)
    }
  }
}
