/*
 * Writes the general notification settings mutation's single variable,
 * generalNotificationSettings, through its settings input adapter; reading is refused.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.UpdateNotificationSettingsMutation
import com.belvelix.realtor.type.adapter.UserNotificationSettingsInput_InputAdapter

/**
 * Writes the variables of UpdateNotificationSettingsMutation; absent optional variables are left out.
 */
object UpdateNotificationSettingsMutation_VariablesAdapter : Adapter<UpdateNotificationSettingsMutation> {
  /**
   * Variables have no parse direction, so this always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateNotificationSettingsMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateNotificationSettingsMutation) {
    // The key is generalNotificationSettings, not input; the object itself is written by the
    // adapter wrapped in obj().
    writer.name("generalNotificationSettings")
    UserNotificationSettingsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.generalNotificationSettings)
  }
}
