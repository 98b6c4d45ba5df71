/*
 * Writes the single notificationDeviceSettings variable by handing its object to the
 * device-settings input adapter; parsing is refused.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.SendAppIdToBrazeMutation
import com.belvelix.realtor.type.adapter.UserNotificationDeviceSettingsInput_InputAdapter

/**
 * Writes the variables of SendAppIdToBrazeMutation; absent optional variables are left out.
 */
object SendAppIdToBrazeMutation_VariablesAdapter : Adapter<SendAppIdToBrazeMutation> {
  /**
   * Variables never come back from the server, so this always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendAppIdToBrazeMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SendAppIdToBrazeMutation) {
    // The device-settings update mutation below uses the same input adapter under the name
    // deviceNotificationSettings, so the key string here cannot be shared between the two.
    writer.name("notificationDeviceSettings")
    UserNotificationDeviceSettingsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.notificationDeviceSettings)
  }
}
