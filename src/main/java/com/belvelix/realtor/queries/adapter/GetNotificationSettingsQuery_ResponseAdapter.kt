/*
 * Converts the JSON response of the notification-settings query into GetNotificationSettingsQuery
 * models, and writes them back as JSON. Data holds an optional user, User holds optional
 * notification_settings, and Notification_settings holds seven scalar fields. Two of those fields
 * are enums, handled by the PushNotificationFrequency and HomeAlertEmailFrequency response
 * adapters. Readers match keys by index in each RESPONSE_NAMES list and leave absent keys null,
 * and writers emit every field in a fixed order. Declaration order does not matter, because Data
 * refers to User, and User to Notification_settings, only inside method bodies.
 */
@file:Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "UNUSED_PARAMETER",
  "UNUSED_VARIABLE",
  "UNCHECKED_CAST",
  "RemoveRedundantQualifierName"
)

package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetNotificationSettingsQuery
import com.belvelix.realtor.type.HomeAlertEmailFrequency
import com.belvelix.realtor.type.PushNotificationFrequency
import com.belvelix.realtor.type.adapter.HomeAlertEmailFrequency_ResponseAdapter
import com.belvelix.realtor.type.adapter.PushNotificationFrequency_ResponseAdapter

object GetNotificationSettingsQuery_ResponseAdapter {
  /**
   * @see GetNotificationSettingsQuery.Data
   */
  object Data : Adapter<GetNotificationSettingsQuery.Data> {
    /**
     * There is a single name here, so only index 0 stores a value, and any other result from
     * selectName ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "user"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNotificationSettingsQuery.Data {
      // Stays null if the response has no user key, which gives Data(user = null).
      var user: GetNotificationSettingsQuery.User? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // User parses the object, wrapped in nullable so that a JSON null becomes a null user.
          0 -> user = User.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetNotificationSettingsQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetNotificationSettingsQuery.Data
    ) {
      writer.name("user")
      User.obj().nullable().toJson(writer, customScalarAdapters,
          value.user)
    }
  }

  /**
   * @see GetNotificationSettingsQuery.Notification_settings
   */
  object Notification_settings : Adapter<GetNotificationSettingsQuery.Notification_settings> {
    /**
     * Index i selects the i-th branch in fromJson, so the order of this list and the branch
     * numbers must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "push_notification_optin",
      "push_notification_frequency",
      "home_alert_email_optin",
      "home_alert_email_frequency",
      "messaging_push_notification_optin",
      "marketing_emails_optin",
      "device_token"
    )

    /**
     * Example: for the input {"device_token": "t", "push_notification_optin": true}, selectName
     * returns 6 and then 0. Those two fields are set, and the other five stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNotificationSettingsQuery.Notification_settings {
      var push_notification_optin: Boolean? = null
      var push_notification_frequency: PushNotificationFrequency? = null
      var home_alert_email_optin: Boolean? = null
      var home_alert_email_frequency: HomeAlertEmailFrequency? = null
      var messaging_push_notification_optin: Boolean? = null
      var marketing_emails_optin: Boolean? = null
      var device_token: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> push_notification_optin = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          // Enum values go through the enum response adapter wrapped in nullable, so a JSON null
          // becomes a null field instead of reaching the enum adapter.
          1 -> push_notification_frequency = PushNotificationFrequency_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          2 -> home_alert_email_optin = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> home_alert_email_frequency = HomeAlertEmailFrequency_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          4 -> messaging_push_notification_optin = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          5 -> marketing_emails_optin = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          // device_token is read as a nullable string, just like the other scalar fields, with no
          // extra checks.
          6 -> device_token = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetNotificationSettingsQuery.Notification_settings(
        push_notification_optin = push_notification_optin,
        push_notification_frequency = push_notification_frequency,
        home_alert_email_optin = home_alert_email_optin,
        home_alert_email_frequency = home_alert_email_frequency,
        messaging_push_notification_optin = messaging_push_notification_optin,
        marketing_emails_optin = marketing_emails_optin,
        device_token = device_token
      )
    }

    /**
     * Writes all seven pairs in list order into an object the caller has already begun. Null
     * values are written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetNotificationSettingsQuery.Notification_settings
    ) {
      writer.name("push_notification_optin")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.push_notification_optin)
      writer.name("push_notification_frequency")
      // Uses the same nullable enum adapter as fromJson, so a null frequency is written as JSON
      // null.
      PushNotificationFrequency_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.push_notification_frequency)
      writer.name("home_alert_email_optin")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.home_alert_email_optin)
      writer.name("home_alert_email_frequency")
      // Writes the second enum field through its own nullable enum adapter.
      HomeAlertEmailFrequency_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.home_alert_email_frequency)
      writer.name("messaging_push_notification_optin")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.messaging_push_notification_optin)
      writer.name("marketing_emails_optin")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.marketing_emails_optin)
      writer.name("device_token")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.device_token)
    }
  }

  /**
   * @see GetNotificationSettingsQuery.User
   */
  object User : Adapter<GetNotificationSettingsQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf(
      "notification_settings"
    )

    /**
     * Reads the object one level below Data, in the same way as the other readers.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNotificationSettingsQuery.User {
      var notification_settings: GetNotificationSettingsQuery.Notification_settings? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Hands the nested object to the Notification_settings adapter above. A JSON null leaves
          // notification_settings null.
          0 -> notification_settings = Notification_settings.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetNotificationSettingsQuery.User(
        notification_settings = notification_settings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetNotificationSettingsQuery.User
    ) {
      writer.name("notification_settings")
      // A null notification_settings is written as JSON null under its name, so the key is always
      // present in the output.
      Notification_settings.obj().nullable().toJson(writer,
          customScalarAdapters, value.notification_settings)
    }
  }
}
