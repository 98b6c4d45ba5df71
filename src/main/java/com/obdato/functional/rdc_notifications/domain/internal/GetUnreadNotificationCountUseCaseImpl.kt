/*
 * Supplies a Flow of unread notification counts for the signed-in member from the legacy
 * notifications database.
 */
package com.obdato.functional.rdc_notifications.domain.internal

import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsDatabaseRepo
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.rdc_notifications.domain.usecase.GetUnreadNotificationCountUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Counts the stored notifications of the member signed in; without a member the count is 0.
 */
class GetUnreadNotificationCountUseCaseImpl @Inject constructor(
    private val notificationsDatabaseRepo: LegacyNotificationsDatabaseRepo,
    private val userStore: IUserStore,
) : GetUnreadNotificationCountUseCase {
    override fun invoke(): Flow<Int> {
        // The member id is read once, when invoke runs, so a flow already handed out keeps the
        // member it started with; call again after sign-in or sign-out.
        val memberId = userStore.memberId
        return if (memberId.isNullOrEmpty()) {
            // Null and empty ids both give a flow that emits 0 once and completes.
            flowOf(0)
        } else {
            notificationsDatabaseRepo.getUnreadNotificationCount(memberId)
        }
    }
}
