/*
 * Chains a consumer profile update with an agent connection and exposes both as one Result<Unit>
 * flow. A failed profile update is passed on without attempting the connection. Any exception
 * thrown upstream is turned into a single failure emission, and the flow then completes.
 */
package com.obdato.functional.agent.domain.internal

import com.obdato.functional.agent.domain.model.ConnectAgentData
import com.obdato.functional.agent.domain.model.ConsumerProfileUpdateDomainModel
import com.obdato.functional.agent.domain.usecase.ConnectAgentUseCase
import com.obdato.functional.agent.domain.usecase.UpdateConsumerProfileUseCase
import com.obdato.functional.agent.domain.usecase.UpdateProfileAndConnectAgentUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

internal class UpdateProfileAndConnectAgentUseCaseImpl @Inject constructor(
    private val updateConsumerProfileUseCase: UpdateConsumerProfileUseCase,
    private val connectAgentUseCase: ConnectAgentUseCase,
) : UpdateProfileAndConnectAgentUseCase {

    /**
     * With flatMapLatest, a new profile result cancels any connection flow that is still running
     * and starts a fresh one.
     */
    override fun invoke(
        profileUpdate: ConsumerProfileUpdateDomainModel,
        connectAgentData: ConnectAgentData,
    ): Flow<Result<Unit>> =
        updateConsumerProfileUseCase.invoke(profileUpdate)
            .flatMapLatest { profileUpdateResult ->
                // Connect to the agent only once the profile update has succeeded.
                if (profileUpdateResult.isSuccess) {
                    // The connection flow's results are emitted as this flow's results.
                    connectAgentUseCase.connectAgent(connectAgentData, true)
                } else {
                    // The failed profile result is re-emitted as it is, so the caller sees the
                    // update error.
                    flowOf(profileUpdateResult)
                }
            }
            .catch { throwable ->
                emit(Result.failure(throwable))
            }
}
