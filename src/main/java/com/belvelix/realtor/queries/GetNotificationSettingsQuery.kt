/*
 * Defines a GraphQL query that fetches the user's notification settings for one client visitor ID.
 * The query object takes its ID, document text and name from companion constants. It writes its
 * one variable through the variables adapter and leaves response parsing to the response adapter,
 * which builds Data, User and Notification_settings. Every response field is nullable, so callers
 * must handle a null user, null settings or any null value.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetNotificationSettingsQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.GetNotificationSettingsQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.GetNotificationSettingsQuerySelections
import com.belvelix.realtor.type.HomeAlertEmailFrequency
import com.belvelix.realtor.type.PushNotificationFrequency

data class GetNotificationSettingsQuery(
  val clientVisitorId: String,
) : Query<GetNotificationSettingsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes clientVisitorId as the $clientVisitorId variable, which the document declares as ID!,
   * so the Kotlin property is a non-null String.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      ) {
    GetNotificationSettingsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      GetNotificationSettingsQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Query type, with the selections in
   * __root listing the fields the document requests.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.belvelix.realtor.type.Query.type)
      .selections(GetNotificationSettingsQuerySelections.__root).build()

  data class Data(
    val user: User?,
  ) : Query.Data

  data class User(
    val notification_settings: Notification_settings?,
  )

  data class Notification_settings(
    val push_notification_optin: Boolean?,
    val push_notification_frequency: PushNotificationFrequency?,
    val home_alert_email_optin: Boolean?,
    val home_alert_email_frequency: HomeAlertEmailFrequency?,
    val messaging_push_notification_optin: Boolean?,
    val marketing_emails_optin: Boolean?,
    val device_token: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "e8cc344c43a314580e145a210ee4d0dc97a1e1ddecceb22157726ad257e5697d"

    /**
     * The ${'$'} escapes insert a literal dollar sign, so Kotlin does not read $clientVisitorId as
     * a string template.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query getNotificationSettings(${'$'}clientVisitorId: ID!) { user { notification_settings(client_visitor_id: ${'$'}clientVisitorId) { push_notification_optin push_notification_frequency home_alert_email_optin home_alert_email_frequency messaging_push_notification_optin marketing_emails_optin device_token } } }"

    const val OPERATION_NAME: String = "getNotificationSettings"
  }
}
