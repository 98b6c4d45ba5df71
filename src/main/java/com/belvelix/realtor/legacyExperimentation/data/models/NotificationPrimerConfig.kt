/*
 * Holds a notification primer's texts, with an optional variant that defaults to null.
 */
package com.belvelix.realtor.legacyExperimentation.data.models

data class NotificationPrimerConfig(
    val title: String,
    val description: String,
    val notifyMeText: String,
    val skipNotifyText: String,
    val variant: String? = null
)
