/*
 * Carries a user's device notification settings as a GraphQL input, in which only
 * client_visitor_id is required.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Optional.Absent leaves a field out of the request, while Optional.Present(null) sends an
 * explicit null.
 */
data class UserNotificationDeviceSettingsInput(
  val client_app_id: Optional<String?> = Optional.Absent,
  val os_identifier: Optional<NotificationPlatform?> = Optional.Absent,
  val device_token: Optional<String?> = Optional.Absent,
  val client_visitor_id: String,
  val push_notification_optin: Optional<Boolean?> = Optional.Absent,
  val push_notification_frequency: Optional<PushNotificationFrequency?> = Optional.Absent,
  val messaging_push_notification_optin: Optional<Boolean?> = Optional.Absent,
  val braze_device_id: Optional<String?> = Optional.Absent,
)
