/*
 * Display strings for the notification primer: title, body and the labels of both buttons.
 */
package com.belvelix.realtor.firsttimeuser

data class NotificationPrimerModel(
    val title: String,
    val description: String,
    val notifyMeText: String,
    val skipNotifyText: String
)
