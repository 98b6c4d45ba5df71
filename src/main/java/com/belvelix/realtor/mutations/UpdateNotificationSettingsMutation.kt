/*
 * Describes one GraphQL mutation for the Apollo client. An instance carries the settings input,
 * and serializeVariables writes it as the operation's variable. The server runs
 * OPERATION_DOCUMENT, and adapter() parses the reply into Data. rootField() and the generated
 * selections object describe the shape of that reply to the library.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.UpdateNotificationSettingsMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.UpdateNotificationSettingsMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.UpdateNotificationSettingsMutationSelections
import com.belvelix.realtor.type.UserNotificationSettingsInput

data class UpdateNotificationSettingsMutation(
    val generalNotificationSettings: UserNotificationSettingsInput,
) : Mutation<UpdateNotificationSettingsMutation.Data> {
  /**
   * obj() wraps the generated Data adapter so that Data is read and written as a JSON object.
   */
  override fun adapter(): Adapter<Data> =
      UpdateNotificationSettingsMutation_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField =
      CompiledField.Builder(
          name = "data",
          type = com.belvelix.realtor.type.Mutation.type
      ).selections(UpdateNotificationSettingsMutationSelections.__root).build()

  /**
   * The variable written here must match $generalNotificationSettings, the name declared in
   * OPERATION_DOCUMENT, so renaming one side alone breaks the request.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit =
      UpdateNotificationSettingsMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
          this)

  data class Data(
    val user_notification_settings_update: User_notification_settings_update?,
  ) : Mutation.Data

  data class User_notification_settings_update(
    val device_token: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "430c85d01f1bec73edf7ba2ea29ff44858bd2172cd8fc9cd3f6c44058945a045"

    /**
     * This name matches the operation name in OPERATION_DOCUMENT, including its lowercase first
     * letter.
     */
    const val OPERATION_NAME: String = """updateNotificationSettings"""

    val OPERATION_DOCUMENT: String =
        "mutation updateNotificationSettings(${'$'}generalNotificationSettings: UserNotificationSettingsInput!) { user_notification_settings_update(input: ${'$'}generalNotificationSettings) { device_token } }"
  }
}
