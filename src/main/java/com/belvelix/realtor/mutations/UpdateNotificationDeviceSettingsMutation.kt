/*
 * Defines a GraphQL mutation that sends a user's notification device settings and reads back only
 * the resulting device token. The deviceNotificationSettings value is bound to the document's
 * $deviceNotificationSettings variable, which is passed as the input argument of
 * user_notification_device_settings_update. The Apollo runtime writes that variable with
 * serializeVariables and sends the document or its id. It then decodes the reply with the response
 * adapter, guided by the rootField selections, into Data. The companion object supplies the id,
 * name and document text.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.UpdateNotificationDeviceSettingsMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.UpdateNotificationDeviceSettingsMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.UpdateNotificationDeviceSettingsMutationSelections
import com.belvelix.realtor.type.UserNotificationDeviceSettingsInput

data class UpdateNotificationDeviceSettingsMutation(
  val deviceNotificationSettings: UserNotificationDeviceSettingsInput,
) : Mutation<UpdateNotificationDeviceSettingsMutation.Data> {
  /**
   * The update field is nullable, so a null result arrives as a Data holding null.
   */
  data class Data(
    val user_notification_device_settings_update: User_notification_device_settings_update?,
  ) : Mutation.Data

  /**
   * device_token is the only field selected in the document, so it is the only value the reply
   * carries.
   */
  data class User_notification_device_settings_update(
    val device_token: String?,
  )

  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<Data> = UpdateNotificationDeviceSettingsMutation_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Describes the selected field tree under a root field named data of the Mutation type, using
   * the selections object for this operation.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.belvelix.realtor.type.Mutation.type
    ).selections(UpdateNotificationDeviceSettingsMutationSelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateNotificationDeviceSettingsMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  companion object {
    const val OPERATION_ID: String =
        "2d2e84fe9a76ae8f0cf76c84ae85ebc9468caae4af41ffe25bdf4317ad982e8c"

    /**
     * The lowercase first letter matches the operation name inside OPERATION_DOCUMENT, and the two
     * strings must stay identical.
     */
    const val OPERATION_NAME: String = "updateNotificationDeviceSettings"

    val OPERATION_DOCUMENT: String
      get() =
          "mutation updateNotificationDeviceSettings(\$deviceNotificationSettings: UserNotificationDeviceSettingsInput!) { user_notification_device_settings_update(input: \$deviceNotificationSettings) { device_token } }"
  }
}
