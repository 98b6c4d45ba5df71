/*
 * Writes the variables of AddDeviceTokenMutation as a single notificationToken field, produced by
 * the mobile token input adapter.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.AddDeviceTokenMutation
import com.belvelix.realtor.type.adapter.MobileNotificationTokenInput_InputAdapter

/**
 * Writes the variables of AddDeviceTokenMutation; absent optional variables are left out.
 */
object AddDeviceTokenMutation_VariablesAdapter : Adapter<AddDeviceTokenMutation> {
  /**
   * This adapter only writes; reading always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddDeviceTokenMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * The name must come before its value; obj() encloses the token fields in their own JSON object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AddDeviceTokenMutation) {
    writer.name("notificationToken")
    MobileNotificationTokenInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.notificationToken)
  }
}
