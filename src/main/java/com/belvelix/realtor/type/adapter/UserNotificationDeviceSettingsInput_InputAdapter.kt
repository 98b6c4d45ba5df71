/*
 * Serializes notification device settings for a GraphQL request as name/value pairs written inside
 * an object that the caller has already opened. Only client_visitor_id is mandatory. Every other
 * field is wrapped in Optional and emitted only when Present, so a value with just
 * client_visitor_id set yields a single key. Two fields are enums, written through their response
 * adapters, and decoding is refused.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.UserNotificationDeviceSettingsInput

public object UserNotificationDeviceSettingsInput_InputAdapter :
        Adapter<UserNotificationDeviceSettingsInput> {
    /**
     * Reading this type from JSON throws IllegalStateException; here it is only ever serialized.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            UserNotificationDeviceSettingsInput = throw IllegalStateException("Input type used in output position")

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UserNotificationDeviceSettingsInput,
    ) {
        if (value.client_app_id is Optional.Present) {
            writer.name("client_app_id")
            NullableStringAdapter.present().toJson(writer,
                customScalarAdapters, value.client_app_id)
        }

        if (value.os_identifier is Optional.Present) {
            writer.name("os_identifier")
            // nullable() lets Present(null) write a JSON null; a non-null platform is handed to
            // NotificationPlatform_ResponseAdapter.
            NotificationPlatform_ResponseAdapter.nullable().present().toJson(writer,
                customScalarAdapters, value.os_identifier)
        }

        if (value.device_token is Optional.Present) {
            writer.name("device_token")
            NullableStringAdapter.present().toJson(writer,
                customScalarAdapters, value.device_token)
        }

        // This is written with the non-null StringAdapter every time, so the key appears in every
        // serialized value whatever the optional fields around it hold.
        writer.name("client_visitor_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.client_visitor_id)

        if (value.push_notification_optin is Optional.Present) {
            writer.name("push_notification_optin")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
                value.push_notification_optin)
        }

        if (value.push_notification_frequency is Optional.Present) {
            writer.name("push_notification_frequency")
            PushNotificationFrequency_ResponseAdapter.nullable().present().toJson(writer,
                customScalarAdapters, value.push_notification_frequency)
        }

        // Trace: Present(false) writes "messaging_push_notification_optin": false, Present(null)
        // writes the key with null, and Absent writes nothing.
        if (value.messaging_push_notification_optin is Optional.Present) {
            writer.name("messaging_push_notification_optin")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
                value.messaging_push_notification_optin)
        }

        if (value.braze_device_id is Optional.Present) {
            writer.name("braze_device_id")
            NullableStringAdapter.present().toJson(writer,
                customScalarAdapters, value.braze_device_id)
        }
    }
}
