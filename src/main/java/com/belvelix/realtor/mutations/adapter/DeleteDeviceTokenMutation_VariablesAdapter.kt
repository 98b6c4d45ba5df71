/*
 * Serializes DeleteDeviceTokenMutation's variables as a notificationToken field, reusing the same
 * token input adapter as the add-token path.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.DeleteDeviceTokenMutation
import com.belvelix.realtor.type.adapter.MobileNotificationTokenInput_InputAdapter

/**
 * Writes the variables of DeleteDeviceTokenMutation; absent optional variables are left out.
 */
object DeleteDeviceTokenMutation_VariablesAdapter : Adapter<DeleteDeviceTokenMutation> {
  /**
   * Reading is not supported here, so every call throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteDeviceTokenMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * obj() wraps the token fields in braces; the name has to be written before them.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: DeleteDeviceTokenMutation) {
    writer.name("notificationToken")
    MobileNotificationTokenInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.notificationToken)
  }
}
