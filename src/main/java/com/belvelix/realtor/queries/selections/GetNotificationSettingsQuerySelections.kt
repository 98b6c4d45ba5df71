/*
 * Describes the selection tree for a user's notification settings. These are the push, home alert
 * email, messaging push and marketing email opt-ins, the push and email frequencies, and the
 * device token. The settings field is looked up with a client visitor id read from an operation
 * variable. The lists are declared child-first so that each parent sees its children already
 * built.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.HomeAlertEmailFrequency
import com.belvelix.realtor.type.PushNotificationFrequency
import com.belvelix.realtor.type.User
import com.belvelix.realtor.type.UserNotificationSettings

public object GetNotificationSettingsQuerySelections {
  /**
   * All seven fields are nullable: the four opt-ins as booleans, the two frequencies as enums, and
   * the device token as an ID.
   */
  private val __notification_settings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "push_notification_optin",
      type = GraphQLBoolean.type 
    ).build(),
    CompiledField.Builder(
      name = "push_notification_frequency",
      type = PushNotificationFrequency.type 
    ).build(),
    CompiledField.Builder(
      name = "home_alert_email_optin",
      type = GraphQLBoolean.type 
    ).build(),
    CompiledField.Builder(
      name = "home_alert_email_frequency",
      type = HomeAlertEmailFrequency.type 
    ).build(),
    CompiledField.Builder(
      name = "messaging_push_notification_optin",
      type = GraphQLBoolean.type 
    ).build(),
    CompiledField.Builder(
      name = "marketing_emails_optin",
      type = GraphQLBoolean.type 
    ).build(),
    CompiledField.Builder(
      name = "device_token",
      type = GraphQLID.type 
    ).build()
  )

  /**
   * The argument is client_visitor_id, but the variable it reads is clientVisitorId, so callers
   * must supply the camel-case name.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "notification_settings",
      type = UserNotificationSettings.type 
    ).arguments(
      listOf(
        CompiledArgument.Builder("client_visitor_id",
          CompiledVariable("clientVisitorId")
        ).build()
      )
    )
    .selections(__notification_settings)
    .build()
  )

  /**
   * user takes no arguments. __root comes last because it refers to __user.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type 
    ).selections(__user)
    .build()
  )
}
