/*
 * Reads and writes the response of UpdateNotificationSettingsMutation, whose payload under
 * user_notification_settings_update holds only a nullable device_token. Data handles the outer key
 * and hands the nested object to User_notification_settings_update, and neither adapter keeps any
 * mutable state between calls.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.UpdateNotificationSettingsMutation

object UpdateNotificationSettingsMutation_ResponseAdapter {

  object Data : Adapter<UpdateNotificationSettingsMutation.Data> {
    /**
     * Index 0 of this list matches branch 0 in fromJson.
     */
    val RESPONSE_NAMES = listOf("user_notification_settings_update")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateNotificationSettingsMutation.Data {
      var _user_notification_settings_update:
          UpdateNotificationSettingsMutation.User_notification_settings_update? = null

      // Loops until selectName stops returning 0; the object is complete once no further listed
      // name is found.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The nested object is read through obj() and nullable(), so a JSON null here never
          // reaches User_notification_settings_update.
          0 -> _user_notification_settings_update =
              User_notification_settings_update.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Returns a Data even when the key was absent, with the field left null.
      return UpdateNotificationSettingsMutation.Data(user_notification_settings_update =
              _user_notification_settings_update)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateNotificationSettingsMutation.Data,
    ) {
      writer.name("user_notification_settings_update")
      // Writes null explicitly when there is no nested value, and wraps a non-null one in braces
      // via obj().
      User_notification_settings_update.obj().nullable()
          .toJson(writer, customScalarAdapters, value.user_notification_settings_update)
    }
  }

  object User_notification_settings_update :
      Adapter<UpdateNotificationSettingsMutation.User_notification_settings_update> {
    val RESPONSE_NAMES = listOf("device_token")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateNotificationSettingsMutation.User_notification_settings_update {
      // Stays null unless device_token is present with a string value.
      var _device_token: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _device_token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateNotificationSettingsMutation.User_notification_settings_update(device_token =
              _device_token)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateNotificationSettingsMutation.User_notification_settings_update,
    ) {
      writer.name("device_token")
      // NullableStringAdapter writes either the string or a JSON null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.device_token)
    }
  }
}
