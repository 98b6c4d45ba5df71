package com.obdato.functional.agent.domain.internal

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.UserStore
import com.obdato.functional.agent.data.repository.ChatBadgeRepository
import com.obdato.functional.agent.domain.service.ChatWebSocketService
import com.obdato.functional.agent.domain.usecase.GetChatBadgeStateUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Computes chat badge visibility from the unread count, the badge count and the chat
 * socket's connection state.
 *
 * Logic:
 * - The badge shows only for an active user.
 * - It shows when a badge is pending (badgeCount > 0), or unreadCount > 0.
 * - If the state cannot be computed, the badge is hidden.
 */
class GetChatBadgeStateUseCaseImpl @Inject constructor(
    private val chatBadgeRepository: ChatBadgeRepository,
    private val chatWebSocketService: ChatWebSocketService,
    private val userStore: UserStore,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : GetChatBadgeStateUseCase {

    override operator fun invoke(): Flow<Result<Boolean>> {
        // combine emits nothing until all three sources have emitted once, then re-emits on any
        // change.
        return combine(
            chatBadgeRepository.observeUnreadCount(),
            chatBadgeRepository.observeBadgeCount(),
            chatWebSocketService.observeConnectionState()
        ) { unreadCount, badgeCount, connectionState ->
            val shouldShowBadge = try {
                // Read only when a source emits, so a change in active status alone does not
                // update the badge.
                val isActiveUser = userStore.isActiveUser()
                // Badge shows when:
                // 1. User is active AND (badge count > 0 OR unread count > 0)
                val badge = isActiveUser && (badgeCount > 0 || unreadCount > 0)

                RealtorLog.d(
                    "Badge state: badgeCount=$badgeCount, " +
                        "connection=$connectionState, unreadCount=$unreadCount, " +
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
