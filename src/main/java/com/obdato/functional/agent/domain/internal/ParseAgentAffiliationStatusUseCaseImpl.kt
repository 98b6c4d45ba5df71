/*
 * Maps a status name string to an AgentAffiliationStatus and wraps it in a single-item flow.
 */
package com.obdato.functional.agent.domain.internal

import com.obdato.functional.agent.domain.usecase.ParseAgentAffiliationStatusUseCase
import com.obdato.functional.agent.presentation.model.AgentAffiliationStatus
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class ParseAgentAffiliationStatusUseCaseImpl @Inject constructor() : ParseAgentAffiliationStatusUseCase {
    override fun invoke(statusName: String): Flow<Result<AgentAffiliationStatus>> =
        flowOf(
            Result.success(
                when (statusName) {
                    // Names are compared with ==, so case and spelling must match exactly. Any
                    // other string, including an empty one, becomes Failed, which means the Result
                    // is always a success and never carries an exception.
                    AgentAffiliationStatus.Connected.name -> {
                        AgentAffiliationStatus.Connected
                    }

                    AgentAffiliationStatus.Disconnected.name -> {
                        AgentAffiliationStatus.Disconnected
                    }

                    AgentAffiliationStatus.InvalidOrExpiredLink.name -> {
                        AgentAffiliationStatus.InvalidOrExpiredLink
                    }

                    else -> {
                        AgentAffiliationStatus.Failed
                    }
                },
            ),
        )
}
