/*
 * Serializes a LeadForm input as the fields of a JSON object; reading always throws. toJson writes
 * only the Present fields among five nullable strings and the ab_test list.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.LeadForm

object LeadForm_InputAdapter : Adapter<LeadForm> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeadForm {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes keys only, so the enclosing object must already be open on writer, as the obj() wrapper
   * does for nested inputs.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeadForm) {
    // Each block pairs writer.name with a value write, and dropping either half would leave the
    // JSON object malformed.
    if (`value`.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.name)
    }
    if (`value`.variant is Optional.Present) {
      writer.name("variant")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.variant)
    }
    if (`value`.target is Optional.Present) {
      writer.name("target")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.target)
    }
    if (`value`.referral is Optional.Present) {
      writer.name("referral")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.referral)
    }
    if (`value`.page_name is Optional.Present) {
      writer.name("page_name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.page_name)
    }
    if (`value`.ab_test is Optional.Present) {
      writer.name("ab_test")
      // ab_test allows a null list but not null elements. Present(null) writes null, while
      // Present(listOf(a, b)) writes two nested objects, each framed by obj() and filled by
      // LeadSubmissionABTestValue_InputAdapter.
      LeadSubmissionABTestValue_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, `value`.ab_test)
    }
  }
}
