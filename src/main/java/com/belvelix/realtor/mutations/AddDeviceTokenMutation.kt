/*
 * Defines a GraphQL mutation that sends a device's notification token and reads back the stored
 * device_token. An instance holds only the input. serializeVariables writes that input through the
 * variables adapter, document() supplies the mutation text, and adapter() turns the response into
 * Data.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.AddDeviceTokenMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.AddDeviceTokenMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.AddDeviceTokenMutationSelections
import com.belvelix.realtor.type.MobileNotificationTokenInput

/**
 * Adds a mobile notification token for the device
 */
data class AddDeviceTokenMutation(
  val notificationToken: MobileNotificationTokenInput
) : Mutation<AddDeviceTokenMutation.Data> {
  /**
   * id(), document() and name() all read companion constants, so every instance reports the same
   * operation whatever token it carries.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Builds the root selection on the schema's Mutation type, with the nested fields taken from
   * AddDeviceTokenMutationSelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvelix.realtor.type.Mutation.type
  )
    .selections(AddDeviceTokenMutationSelections.__root)
    .build()

  override fun adapter(): Adapter<Data> = AddDeviceTokenMutation_ResponseAdapter.Data.obj()

  /**
   * Hands this instance to the variables adapter, so notificationToken is the only value written
   * as a variable.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AddDeviceTokenMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The single field is nullable, so a response with no payload still parses into Data with a null
   * value.
   */
  data class Data(
    val user_mobile_notification_token_add: User_mobile_notification_token_add?
  ) : Mutation.Data

  data class User_mobile_notification_token_add(
    val device_token: String?
  )

  companion object {
    const val OPERATION_ID: String =
      "9567038880e11dd573f0ac5db73e0c7c8a391c4b5f577e99717b1f5a75742300"

    /**
     * ${'$'} yields a literal dollar sign, which keeps Kotlin from reading $notificationToken as a
     * string template; the getter rebuilds the string on each access.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation addDeviceToken(${'$'}notificationToken: MobileNotificationTokenInput!) { user_mobile_notification_token_add(input: ${'$'}notificationToken) { device_token } }"

    const val OPERATION_NAME: String = "addDeviceToken"
  }
}
