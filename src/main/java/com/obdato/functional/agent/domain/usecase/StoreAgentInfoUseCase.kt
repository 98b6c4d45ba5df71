/*
 * A fun interface taking RMNAgentInfo and returning Unit directly, with neither Flow nor suspend.
 */
package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.domain.model.RMNAgentInfo

fun interface StoreAgentInfoUseCase {
    fun storeAgentInfo(agentInfo: RMNAgentInfo)
}
