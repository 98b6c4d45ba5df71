/*
 * Serializes a RentalsConsentPartyDataInput as two required strings, party_full_name then
 * party_id, always both, into an object the caller opens. fromJson throws because the type is
 * input-only.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.RentalsConsentPartyDataInput

/**
 * Writes a RentalsConsentPartyDataInput input object; absent optional fields are left out.
 */
object RentalsConsentPartyDataInput_InputAdapter : Adapter<RentalsConsentPartyDataInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalsConsentPartyDataInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * There are no null checks or Optional wrappers, so both keys appear on every call and each
   * value must be a non-null string.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RentalsConsentPartyDataInput) {
    writer.name("party_full_name")
    StringAdapter.toJson(writer, customScalarAdapters, value.party_full_name)
    writer.name("party_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.party_id)
  }
}
