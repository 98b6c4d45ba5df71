/*
 * Writes an inquiry message input as JSON with three optional fields, two strings and one boolean,
 * and throws if asked to read. No field is required, so a value whose fields are all Absent
 * becomes an empty object. Setting modified to Present(false) still writes "modified": false,
 * because only Absent removes a key.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.InquiryMessageInput

object InquiryMessageInput_InputAdapter : Adapter<InquiryMessageInput> {
  /**
   * Reading is not supported, because this adapter only builds requests.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InquiryMessageInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InquiryMessageInput,
  ) {
    
    // body
    if (value.body is Optional.Present) {
      writer.name("body")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.body)
    }
    
    // subject
    if (value.subject is Optional.Present) {
      writer.name("subject")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.subject)
    }
    
    // modified
    if (value.modified is Optional.Present) {
      writer.name("modified")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.modified)
    }
  }
}
