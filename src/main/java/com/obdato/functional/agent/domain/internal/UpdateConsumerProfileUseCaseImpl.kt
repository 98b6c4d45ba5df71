/*
 * Converts a domain profile update into repository input through the mapper's flow, then runs the
 * repository update for each mapped value and reports only success or failure.
 */
package com.obdato.functional.agent.domain.internal

import com.obdato.functional.agent.data.repository.ConsumerRepository
import com.obdato.functional.agent.domain.model.ConsumerProfileUpdateDomainModel
import com.obdato.functional.agent.domain.usecase.UpdateConsumerProfileUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map

internal class UpdateConsumerProfileUseCaseImpl @Inject constructor(
    private val repository: ConsumerRepository,
    private val mapper: ConsumerProfileUpdationMapper,
) : UpdateConsumerProfileUseCase {

    /**
     * flatMapConcat collects each repository flow to completion before taking the next mapped
     * value, so updates run in mapper order. A failed Result passes through unchanged as a
     * failure.
     */
    override fun invoke(
        profileUpdate: ConsumerProfileUpdateDomainModel,
    ): Flow<Result<Unit>> =
        mapper.map(profileUpdate)
            .flatMapConcat { inputModel ->
                repository.updateConsumerProfile(inputModel)
            }
            // The mutation payload is not needed; only success or failure is reported.
            .map { result ->
                result.map { Unit }
            }
}
