/*
 * Records the current time as the chat badge's last-read timestamp and reports the outcome as a
 * flow of Result. Each collection takes a fresh timestamp, writes it through the repository and
 * then emits one success. If anything upstream fails, the error is logged to analytics and emitted
 * as a failure instead of being thrown. The timestamp, the write and the wrapping all run on the
 * injected IO dispatcher.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.data.repository.ChatBadgeRepository
import com.obdato.functional.agent.domain.usecase.HandleNewChatUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class HandleNewChatUseCaseImpl @Inject constructor(
    private val chatBadgeRepository: ChatBadgeRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : HandleNewChatUseCase {

    override fun invoke(): Flow<Result<Unit>> {
        return flow {
            val currentTime = System.currentTimeMillis()
            RealtorLog.i("invoke: Updating latest message timestamp to $currentTime")

            chatBadgeRepository.updateLastReadTimestamp(currentTime)
            RealtorLog.i("invoke: Successfully updated latest message timestamp - badge should now be visible")
            emit(Unit)
        }
            .map<Unit, Result<Unit>> { Result.success(it) }
            .catch { e ->
                RealtorLog.logException(
                    e,
                    Action.RMN_CHAT_HANDLE_NEW_EXCEPTION,
                    DevAnalyticGroup.RMN
                )
                // If the repository write throws, emit(Unit) is skipped and this single failure is
                // emitted instead. Exceptions thrown by the downstream collector are not caught
                // here.
                emit(Result.failure(e))
            }
            .flowOn(ioDispatcher)
    }
}
