package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.domain.model.LdpAccessDecision
import kotlinx.coroutines.flow.Flow

/**
 * Decides, from the RMN experience, which listing detail page the user may open.
 */
interface LdpAccessControlUseCase {
    operator fun invoke(): Flow<LdpAccessDecision>
}
