/*
 * Contract for a non-null StateFlow of NotificationInfo whose update method accepts a nullable
 * NotificationInfo.
 */
package com.belvelix.realtor.rdc_marketing.notifications.emitter

import com.belvelix.realtor.rdc_marketing.domain.model.NotificationInfo
import kotlinx.coroutines.flow.StateFlow

interface NotificationsUpdateEmitter {
    val currentNotificationsInfo: StateFlow<NotificationInfo>
    fun updateCurrentNotificationsInfo(notificationInfo: NotificationInfo?)
}
