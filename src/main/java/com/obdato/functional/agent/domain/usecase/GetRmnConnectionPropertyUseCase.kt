package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Emits the RMN connection property name and value.
 */
interface GetRmnConnectionPropertyUseCase {
    operator fun invoke(): Flow<Pair<String, Boolean>>
}
