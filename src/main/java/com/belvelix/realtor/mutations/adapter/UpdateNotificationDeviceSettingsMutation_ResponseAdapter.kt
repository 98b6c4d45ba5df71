/*
 * Reads and writes the response of UpdateNotificationDeviceSettingsMutation. Data looks for
 * user_notification_device_settings_update and delegates that nested object to
 * User_notification_device_settings_update, which carries only device_token. Missing or null keys
 * become null fields on read, and writing always emits both keys.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.UpdateNotificationDeviceSettingsMutation

object UpdateNotificationDeviceSettingsMutation_ResponseAdapter {

  object Data : Adapter<UpdateNotificationDeviceSettingsMutation.Data> {
    val RESPONSE_NAMES = listOf("user_notification_device_settings_update")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateNotificationDeviceSettingsMutation.Data {
      // Example: {"user_notification_device_settings_update":null} leaves this null, and {} never
      // enters branch 0 and also leaves it null, so the two cannot be told apart afterwards.
      var _user_notification_device_settings_update:
          UpdateNotificationDeviceSettingsMutation.User_notification_device_settings_update? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the braces of the nested object; nullable() returns null for a JSON null
          // without invoking the nested adapter.
          0 -> _user_notification_device_settings_update =
              User_notification_device_settings_update.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateNotificationDeviceSettingsMutation.Data(
          user_notification_device_settings_update = _user_notification_device_settings_update)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateNotificationDeviceSettingsMutation.Data,
    ) {
      writer.name("user_notification_device_settings_update")
      // Writes an explicit null when the field is null.
      User_notification_device_settings_update.obj().nullable().toJson(writer, customScalarAdapters,
          value.user_notification_device_settings_update)
    }
  }

  object User_notification_device_settings_update :
      Adapter<UpdateNotificationDeviceSettingsMutation.User_notification_device_settings_update> {
    /**
     * With a single name, selectName yields 0 for device_token, and the loop ends on any other
     * result.
     */
    val RESPONSE_NAMES = listOf("device_token")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateNotificationDeviceSettingsMutation.User_notification_device_settings_update {
      var _device_token: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // A later duplicate device_token key overwrites an earlier one.
          0 -> _device_token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateNotificationDeviceSettingsMutation.User_notification_device_settings_update(
          device_token = _device_token)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateNotificationDeviceSettingsMutation.User_notification_device_settings_update,
    ) {
      writer.name("device_token")
      // Does not open or close the object itself; obj() in Data.toJson wraps this call in braces.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.device_token)
    }
  }
}
