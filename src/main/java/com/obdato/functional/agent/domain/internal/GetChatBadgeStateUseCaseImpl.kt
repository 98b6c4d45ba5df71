package com.obdato.functional.agent.domain.internal

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.UserStore
import com.obdato.functional.agent.data.repository.ChatBadgeRepository
import com.obdato.functional.agent.domain.service.ChatWebSocketService
import com.obdato.functional.agent.domain.usecase.GetChatBadgeStateUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Computes chat badge visibility from the latest message timestamp, the last viewed
 * timestamp and the unread count.
 *
 * Logic:
 * - The badge shows only for an active user.
 * - It shows when the latest message is newer than the last viewed one, or unreadCount > 0.
 * - If the state cannot be computed, the badge is hidden.
 */
class GetChatBadgeStateUseCaseImpl(
    private val chatBadgeRepository: ChatBadgeRepository,
    private val chatWebSocketService: ChatWebSocketService,
    private val userStore: UserStore,
    private val ioDispatcher: CoroutineDispatcher
) : GetChatBadgeStateUseCase {

    override operator fun invoke(): Flow<Result<Boolean>> {
        // combine emits nothing until all three sources have emitted once, then re-emits on any
        // change.
        return combine(
            chatBadgeRepository.observeUnreadCount(),
            chatBadgeRepository.observeBadgeCount(),
            chatWebSocketService.observeConnectionState()
        ) { latestMessageTimestamp, lastViewedTimestamp, unreadCount ->
            val shouldShowBadge = try {
                // Read only when a source emits, so a change in active status alone does not
                // update the badge.
                val isActiveUser = userStore.isActiveUser()
                // Badge shows when:
                // 1. User is active AND (latest message > last viewed OR unread count > 0)
                val badge = isActiveUser && (latestMessageTimestamp > lastViewedTimestamp || unreadCount > 0)

                RealtorLog.d(
                    "Badge state: latestMessage=$latestMessageTimestamp, " +
                        "lastViewed=$lastViewedTimestamp, unreadCount=$unreadCount, " +
                        "isActive=$isActiveUser, badge=$badge"
                )

                badge
            } catch (e: Exception) {
                com.belvelix.realtor.logger.RealtorLog.e("Error computing badge state: ${e.message}", e)
                false
            }

            shouldShowBadge
        }
            .map { Result.success(it) }
            .catch { e ->
                RealtorLog.logException(
                    e,
                    Action.RMN_CHAT_BADGE_EXCEPTION,
                    DevAnalyticGroup.RMN
                )
                // After this failure the flow completes, so collectors must invoke again to get
                // further badge states.
                emit(Result.failure(e))
            }
            .flowOn(ioDispatcher)
    }
}
