/*
 * Declares connecting with ConnectAgentData and an isConnectToAgent flag; success carries only
 * Unit inside a Result.
 */
package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.domain.model.ConnectAgentData

import kotlinx.coroutines.flow.Flow

interface ConnectAgentUseCase {
    fun connectAgent(
        data: ConnectAgentData,
        isConnectToAgent: Boolean
    ): Flow<Result<Unit>>
}
