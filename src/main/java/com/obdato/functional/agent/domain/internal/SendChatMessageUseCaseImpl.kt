/*
 * Sends a chat message and reports the outcome as a flow of Result<Unit>. The UI model is mapped
 * to a flow of send inputs, and each input is passed to the repository. flatMapLatest cancels a
 * send still in progress when a newer input arrives. A false result from the repository and any
 * exception thrown upstream are both logged and emitted as failures, so collectors never receive a
 * thrown exception from this flow.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.logException
import com.belvelix.network.graphql.ApiException
import com.belvelix.network.graphql.NoDataReceivedException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.data.exception.MessageSendException
import com.obdato.functional.agent.data.repository.SendChatMessageRepository
import com.obdato.functional.agent.domain.mapper.MapSendChatMessageUiModelToRmnSendMessageInput
import com.obdato.functional.agent.domain.usecase.SendChatMessageUseCase
import com.obdato.functional.agent.presentation.model.SendChatMessageUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import javax.inject.Inject

internal class SendChatMessageUseCaseImpl @Inject constructor(
    private val mapSendChatUiModelToInput: MapSendChatMessageUiModelToRmnSendMessageInput,
    private val repository: SendChatMessageRepository
) : SendChatMessageUseCase {

    override fun sendChatMessage(uiModel: SendChatMessageUiModel): Flow<Result<Unit>> =
        mapSendChatUiModelToInput.mapSendMessageInput(uiModel)
            .flatMapLatest { repository.sendChatMessage(it) }
            .map { success -> handleSendResult(success) }
            .catch { throwable ->
                reportError(throwable)
                // catch only sees exceptions from the mapper, the repository or map. After this
                // failure is emitted, the flow completes.
                emit(Result.failure(throwable))
            }

    private fun handleSendResult(success: Boolean): Result<Unit> {
        return if (success) {
            Result.success(Unit)
        } else {
            // This failure is returned as a value rather than thrown, so catch never sees it and
            // it must be reported here.
            MessageSendException.MessageSendFailedException().also {
                reportError(it)
            }.let { exception ->
                Result.failure(exception)
            }
        }
    }

    private fun reportError(error: Throwable) {
        // Network exceptions and failed sends go to analytics under the RMN group with MAJOR
        // severity. Any other throwable is only written to the general error log.
        when (error) {
            is NoDataReceivedException, is ApiException, is MessageSendException.MessageSendFailedException -> {
                RealtorLog.logException(
                    throwable = error,
                    action = Action.GRAPHQL_SEND_CHAT_MESSAGE_EXCEPTION,
                    group = DevAnalyticGroup.RMN,
                    severity = SeverityLevel.MAJOR
                )
            }

            else -> RealtorLog.e(error)
        }
    }
}
