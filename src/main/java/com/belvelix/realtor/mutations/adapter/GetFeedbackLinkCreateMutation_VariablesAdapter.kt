/*
 * Serializes GetFeedbackLinkCreateMutation's variables as one property_id field holding a plain
 * JSON string.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.mutations.GetFeedbackLinkCreateMutation

/**
 * Writes the variables of GetFeedbackLinkCreateMutation; absent optional variables are left out.
 */
object GetFeedbackLinkCreateMutation_VariablesAdapter : Adapter<GetFeedbackLinkCreateMutation> {
  /**
   * Variables are never deserialized, so this always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFeedbackLinkCreateMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * StringAdapter writes a bare string value with no obj() wrapper, since no object is involved.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetFeedbackLinkCreateMutation) {
    writer.name("property_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
  }
}
