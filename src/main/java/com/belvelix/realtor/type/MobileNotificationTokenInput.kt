package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Used to create a mobile notification token for the specified client.
 *
 * @param client_visitor_id - The Client's visitor ID that the mobile device has created.
 * @param device_token - The token used to send notifications to the mobile device
 * @param caller_platform - The platform for this notification token.
 * @param client_app_id - The app ID for this notification token.
 */
data class MobileNotificationTokenInput(
  val client_visitor_id: Optional<String?> = Optional.Absent,
  val device_token: String,
  val caller_platform: Optional<NotificationPlatform?> = Optional.Absent,
  val client_app_id: Optional<String?> = Optional.Absent,
)
