/*
 * Converts ContactedPropertyListingType to and from its raw string form, reading through
 * safeValueOf and writing rawValue.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.ContactedPropertyListingType

object ContactedPropertyListingType_ResponseAdapter : Adapter<ContactedPropertyListingType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactedPropertyListingType {
    // The !! turns a null result into a NullPointerException, so nullable fields must go through
    // nullable() before reaching this adapter.
    val rawValue = reader.nextString()!!
    return ContactedPropertyListingType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ContactedPropertyListingType,
  ) {
    writer.value(value.rawValue)
  }
}
