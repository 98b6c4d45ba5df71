/*
 * Builds a GraphQL request that deletes a mobile notification token and reads back one Boolean.
 * The Apollo runtime calls serializeVariables to write the token input, sends the document with
 * its name or id, and decodes the reply through adapter() into Data.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.DeleteDeviceTokenMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.DeleteDeviceTokenMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.DeleteDeviceTokenMutationSelections
import com.belvelix.realtor.type.MobileNotificationTokenInput

data class DeleteDeviceTokenMutation(
  val notificationToken: MobileNotificationTokenInput,
) : Mutation<DeleteDeviceTokenMutation.Data> {
  /**
   * obj() wraps the response adapter so it reads the reply object into Data.
   */
  override fun adapter(): Adapter<Data> = DeleteDeviceTokenMutation_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.belvelix.realtor.type.Mutation.type,
    )
    .selections(selections = DeleteDeviceTokenMutationSelections.__root)
    .build()
  }

  /**
   * The variables adapter writes this instance's fields; the document marks the variable non-null
   * with !, so a token must always be given.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeleteDeviceTokenMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Nullable, so callers must tell a null result apart from false.
   */
  data class Data(
    val user_mobile_notification_token_delete: Boolean?,
  ) : Mutation.Data

  companion object {
    /**
     * ${'$'} puts in a literal dollar sign, because a bare $ would start a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation deleteDeviceToken(${'$'}notificationToken: MobileNotificationTokenInput!) { user_mobile_notification_token_delete(input: ${'$'}notificationToken) }"

    const val OPERATION_ID: String =
        "1a41b8512ada22a7e073023455461b92803d3a432114f38d1530f452c898f1a2"

    /**
     * Matches the name after "mutation" in the document.
     */
    const val OPERATION_NAME: String = "deleteDeviceToken"
  }
}
