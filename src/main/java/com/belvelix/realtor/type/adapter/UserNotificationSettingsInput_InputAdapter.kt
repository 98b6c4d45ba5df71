/*
 * Turns notification preference input into GraphQL request JSON. Every field is Optional, so each
 * one is checked for Present before its name is written. When all fields are Absent the method
 * writes no keys, and the caller's object stays empty. Booleans and strings use the nullable
 * scalar adapters, and the two frequency enums use their response adapters under nullable().
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.UserNotificationSettingsInput

public object UserNotificationSettingsInput_InputAdapter :
        Adapter<UserNotificationSettingsInput> {
    /**
     * Decoding is not supported for this input type and throws IllegalStateException.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            UserNotificationSettingsInput = throw IllegalStateException("Input type used in output position")

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UserNotificationSettingsInput,
    ) {
        // The Present check has to come before writer.name, because a name with no value after it
        // would leave the JSON malformed.
        if (value.client_app_id is Optional.Present) {
            writer.name("client_app_id")
            NullableStringAdapter.present().toJson(writer,
                customScalarAdapters, value.client_app_id)
        }

        if (value.home_alert_email_optin is Optional.Present) {
            writer.name("home_alert_email_optin")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
                value.home_alert_email_optin)
        }

        // Example: Present(null) writes "home_alert_email_frequency": null, while a Present enum
        // value is passed on to HomeAlertEmailFrequency_ResponseAdapter.
        if (value.home_alert_email_frequency is Optional.Present) {
            writer.name("home_alert_email_frequency")
            HomeAlertEmailFrequency_ResponseAdapter.nullable().present().toJson(writer,
                customScalarAdapters, value.home_alert_email_frequency)
        }

        if (value.marketing_emails_optin is Optional.Present) {
            writer.name("marketing_emails_optin")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
                value.marketing_emails_optin)
        }

        if (value.web_notification_optin is Optional.Present) {
            writer.name("web_notification_optin")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
                value.web_notification_optin)
        }

        // This is the last field. The writer places separators itself, and the caller closes the
        // object.
        if (value.web_notification_frequency is Optional.Present) {
            writer.name("web_notification_frequency")
            WebNotificationFrequency_ResponseAdapter.nullable().present().toJson(writer,
                customScalarAdapters, value.web_notification_frequency)
        }
    }
}
