/*
 * Writes the consumer-profile update's input variable by handing the profile object to its input
 * adapter; parsing is refused.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.UpdateConsumerProfileMutation
import com.belvelix.realtor.type.adapter.ConsumerProfileUpdateInput_InputAdapter

/**
 * Writes the variables of UpdateConsumerProfileMutation; absent optional variables are left out.
 */
object UpdateConsumerProfileMutation_VariablesAdapter : Adapter<UpdateConsumerProfileMutation> {
  /**
   * Variables only travel to the server; any call here throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateConsumerProfileMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateConsumerProfileMutation) {
    // The input is written as one nested object; field-level handling belongs to the profile input
    // adapter.
    writer.name("input")
    ConsumerProfileUpdateInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
