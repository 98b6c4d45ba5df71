/*
 * Writes the device notification settings mutation's one variable, named
 * deviceNotificationSettings, through the shared device-settings input adapter; no read path.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.UpdateNotificationDeviceSettingsMutation
import com.belvelix.realtor.type.adapter.UserNotificationDeviceSettingsInput_InputAdapter

/**
 * Writes the variables of UpdateNotificationDeviceSettingsMutation; absent optional variables are left out.
 */
object UpdateNotificationDeviceSettingsMutation_VariablesAdapter : Adapter<UpdateNotificationDeviceSettingsMutation> {
  /**
   * Throws IllegalStateException unconditionally, since variables are write-only.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateNotificationDeviceSettingsMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateNotificationDeviceSettingsMutation) {
    // Same adapter as the app-id mutation above, but under this different key, which must match
    // the variable this mutation declares.
    writer.name("deviceNotificationSettings")
    UserNotificationDeviceSettingsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.deviceNotificationSettings)
  }
}
