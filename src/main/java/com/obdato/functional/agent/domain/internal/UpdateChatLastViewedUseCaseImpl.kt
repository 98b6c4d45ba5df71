/*
 * Marks the chat as viewed now and reports the outcome as a Result. Collecting the flow takes one
 * timestamp, connects the chat web socket, stores the timestamp as the last read time and clears
 * badges older than it, then emits one success. An exception in any of these steps is logged and
 * emitted as one Result.failure instead of being thrown to the collector.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.data.repository.ChatBadgeRepository
import com.obdato.functional.agent.domain.service.ChatWebSocketService
import com.obdato.functional.agent.domain.usecase.UpdateChatLastViewedUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class UpdateChatLastViewedUseCaseImpl @Inject constructor(
    private val chatBadgeRepository: ChatBadgeRepository,
    private val chatWebSocketService: ChatWebSocketService,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) :
    UpdateChatLastViewedUseCase {
    override operator fun invoke(): Flow<Result<Unit>> =
        flow {
            // One timestamp is shared, so the stored read time and the badge cutoff are always
            // equal.
            val timestamp = System.currentTimeMillis()
            RealtorLog.i(
                "invoke: Updating last viewed timestamp to $timestamp"
            )
            // If connect throws, neither repository update runs.
            chatWebSocketService.connect()
            chatBadgeRepository.updateLastReadTimestamp(timestamp)
            chatBadgeRepository.clearBadgesBefore(timestamp)

            RealtorLog.i(
                "invoke: Successfully updated last viewed timestamp and cleared WebSocket count"
            )
            emit(Unit)
        }.map {
            Result.success(it)
        }.catch { cause ->
            RealtorLog.logException(
                cause,
                Action.RMN_CHAT_UPDATE_LAST_VIEWED_EXCEPTION,
                DevAnalyticGroup.RMN
            )
            emit(Result.failure(cause))
        }.flowOn(ioDispatcher)
}
