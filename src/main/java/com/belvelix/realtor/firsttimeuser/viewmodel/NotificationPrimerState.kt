/*
 * Represents the notification primer screen as either still loading or loaded with its model.
 */
package com.belvelix.realtor.firsttimeuser.viewmodel

import com.belvelix.realtor.firsttimeuser.NotificationPrimerModel

sealed class NotificationPrimerState {
    object LoadingNotificationPrimer : NotificationPrimerState()
    data class NotificationPrimerLoaded(
        val notificationPrimerModel: NotificationPrimerModel
    ) : NotificationPrimerState()
}
