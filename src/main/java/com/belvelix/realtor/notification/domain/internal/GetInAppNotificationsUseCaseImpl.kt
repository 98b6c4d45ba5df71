/*
 * Loads the stored notification list for the signed-in member. It reads the member id from the
 * user store and passes it to the legacy notifications repository. When there is no member id, it
 * skips the repository and returns null.
 */
package com.belvelix.realtor.notification.domain.internal

import com.belvelix.database.room.table.StackedNotificationRoomModel
import com.belvelix.realtor.notification.domain.GetInAppNotificationsUseCase
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsDatabaseRepo
import com.belvelix.realtor_core.settings.UserStore
import javax.inject.Inject

internal class GetInAppNotificationsUseCaseImpl @Inject constructor(
    private val notificationsRepository: LegacyNotificationsDatabaseRepo,
    private val userStore: UserStore,
) : GetInAppNotificationsUseCase {
    override fun invoke(): List<StackedNotificationRoomModel>? {
        // An empty string is treated like null, so a blank id never reaches the repository.
        return if (userStore.memberId.isNullOrEmpty()) {
            null
        } else {
            notificationsRepository.loadNotificationList(userStore.memberId)
        }
    }
}
