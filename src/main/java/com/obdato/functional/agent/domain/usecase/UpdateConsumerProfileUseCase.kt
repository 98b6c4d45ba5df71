/*
 * Declares an invocable profile update that takes a domain model and emits a Result<Unit> Flow.
 */
package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.domain.model.ConsumerProfileUpdateDomainModel
import kotlinx.coroutines.flow.Flow

interface UpdateConsumerProfileUseCase {
    operator fun invoke(profileUpdate: ConsumerProfileUpdateDomainModel): Flow<Result<Unit>>
}
