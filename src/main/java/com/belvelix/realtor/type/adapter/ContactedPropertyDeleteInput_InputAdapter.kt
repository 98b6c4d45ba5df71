/*
 * Serializes a ContactedPropertyDeleteInput as its single property_id string field; reading one
 * back throws IllegalStateException.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.ContactedPropertyDeleteInput

/**
 * Writes a ContactedPropertyDeleteInput input object; absent optional fields are left out.
 */
object ContactedPropertyDeleteInput_InputAdapter : Adapter<ContactedPropertyDeleteInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactedPropertyDeleteInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * property_id is written on every call with StringAdapter, which takes a non-null String. A
   * value of "123" gives "property_id":"123" inside the braces that the wrapping obj() adds.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ContactedPropertyDeleteInput) {
    writer.name("property_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
  }
}
