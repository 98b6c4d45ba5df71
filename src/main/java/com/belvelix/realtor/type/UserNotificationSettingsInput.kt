package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Optional.Absent, so only the settings a caller names are sent.
 */
data class UserNotificationSettingsInput(
  val client_app_id: Optional<String?> = Optional.Absent,
  val home_alert_email_optin: Optional<Boolean?> = Optional.Absent,
  val home_alert_email_frequency: Optional<HomeAlertEmailFrequency?> = Optional.Absent,
  val marketing_emails_optin: Optional<Boolean?> = Optional.Absent,
  val web_notification_optin: Optional<Boolean?> = Optional.Absent,
  val web_notification_frequency: Optional<WebNotificationFrequency?> = Optional.Absent,
)
