package com.belvelix.realtor_core.javalib.model

/**
 * A member's notification preferences as the server reports them. Frequencies are kept as the
 * server's raw strings.
 */
data class NotificationSettings(
    val pushNotificationOptin: Boolean,
    val pushNotificationFrequency: String,
    val homeAlertEmailOptin: Boolean,
    val homeAlertEmailFrequency: String,
    val messagingPushNotificationOptIn: Boolean,
    val marketingEmailsOptIn: Boolean,
)
