/*
 * Contract for loading the stored stacked notifications shown in the app, which may be null.
 */
package com.belvelix.realtor.notification.domain

import com.belvelix.database.room.table.StackedNotificationRoomModel

interface GetInAppNotificationsUseCase {
    fun invoke(): List<StackedNotificationRoomModel>?
}
