package com.obdato.functional.agent.domain.internal

import com.obdato.functional.agent.domain.usecase.GetRmnConnectionPropertyUseCase
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetRmnConnectionPropertyUseCaseImpl(
    private val rmnExperienceUseCase: RMNExperienceUseCase
) : GetRmnConnectionPropertyUseCase {
    /**
     * Emits one pair per RMN experience, always keyed "isRMNConnected", holding its postConnected
     * flag.
     */
    override operator fun invoke(): Flow<Pair<String, Boolean>> =
        rmnExperienceUseCase.invoke().map { Pair("isRMNConnected", it.postConnected) }
}
