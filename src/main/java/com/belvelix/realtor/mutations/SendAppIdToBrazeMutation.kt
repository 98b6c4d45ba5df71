/*
 * Defines a GraphQL mutation for the Apollo Kotlin runtime that sends a device's notification
 * settings and reads back the stored device token. The caller builds an instance from a
 * UserNotificationDeviceSettingsInput. When the mutation is executed, serializeVariables writes
 * that input as the operation's variable, and adapter() parses the reply into Data. rootField()
 * exposes the same selection as a compiled field tree rooted at the Mutation type.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.SendAppIdToBrazeMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.SendAppIdToBrazeMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.SendAppIdToBrazeMutationSelections
import com.belvelix.realtor.type.UserNotificationDeviceSettingsInput

data class SendAppIdToBrazeMutation(
        val notificationDeviceSettings: UserNotificationDeviceSettingsInput
) : Mutation<SendAppIdToBrazeMutation.Data> {
    /**
     * Both levels are nullable, so callers must handle a missing update result as well as a
     * missing token.
     */
    data class Data(
            val user_notification_device_settings_update: User_notification_device_settings_update?
    ) : Mutation.Data

    data class User_notification_device_settings_update(
            val device_token: String?
    )

    companion object {
        /**
         * Returned by id(), giving the runtime an identifier for the operation apart from its
         * text.
         */
        const val OPERATION_ID: String = "fe9e99aa6b0286c1cb49561a876305e6b20b6cd24933897c82e1fc1d37d31fbe"
        const val OPERATION_NAME: String = "sendAppIdToBraze"
        /**
         * The escaped dollar signs keep the GraphQL variable syntax in the string, and the
         * trailing ! makes the variable required, which matches the non-null constructor property.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation sendAppIdToBraze(\$notificationDeviceSettings: UserNotificationDeviceSettingsInput!) { user_notification_device_settings_update(input: \$notificationDeviceSettings) { device_token } }"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<Data> = SendAppIdToBrazeMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data",
            com.belvelix.realtor.type.Mutation.type).selections(SendAppIdToBrazeMutationSelections.__root).build()

    /**
     * Passes this instance to the variables adapter, so notificationDeviceSettings becomes the
     * variable value; customScalarAdapters is handed through for any custom scalars inside the
     * input.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
         SendAppIdToBrazeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
}
