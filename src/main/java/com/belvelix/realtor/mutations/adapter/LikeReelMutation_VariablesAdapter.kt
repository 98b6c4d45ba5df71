/*
 * Writes LikeReelMutation's variables as a single reelId field holding a plain JSON string.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.mutations.LikeReelMutation

/**
 * Writes the variables of LikeReelMutation; absent optional variables are left out.
 */
object LikeReelMutation_VariablesAdapter : Adapter<LikeReelMutation> {
  /**
   * Reading variables is unsupported, so this always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LikeReelMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * StringAdapter writes the id as a bare string value, with no object wrapper.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LikeReelMutation) {
    writer.name("reelId")
    StringAdapter.toJson(writer, customScalarAdapters, value.reelId)
  }
}
