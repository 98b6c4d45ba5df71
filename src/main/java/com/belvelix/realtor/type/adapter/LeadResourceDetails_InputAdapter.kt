/*
 * Serializes LeadResourceDetails, writing its optional address object only when present; reading
 * one back throws IllegalStateException.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.LeadResourceDetails

/**
 * Writes a LeadResourceDetails input object; absent optional fields are left out.
 */
object LeadResourceDetails_InputAdapter : Adapter<LeadResourceDetails> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeadResourceDetails {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * obj().nullable() makes address three-state. Absent omits it, Present(null) writes
   * "address":null, and a present LeadAddressData is written in braces by
   * LeadAddressData_InputAdapter.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeadResourceDetails) {
    if (value.address is Optional.Present) {
      writer.name("address")
      LeadAddressData_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.address)
    }
  }
}
