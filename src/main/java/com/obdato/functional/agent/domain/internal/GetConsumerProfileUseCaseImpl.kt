/*
 * Turns the repository's stream of consumer-profile results into a stream of mapped profile
 * models, each wrapped in a Result, with any failure along the way emitted as Result.failure.
 */
package com.obdato.functional.agent.domain.internal

import com.obdato.functional.agent.data.repository.ConsumerRepository
import com.obdato.functional.agent.domain.mapper.RMNConsumerProfileMapper
import com.obdato.functional.agent.domain.model.RMNConsumerProfileModel
import com.obdato.functional.agent.domain.usecase.GetConsumerProfileUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

internal class GetConsumerProfileUseCaseImpl @Inject constructor(
    private val repository: ConsumerRepository,
    private val mapper: RMNConsumerProfileMapper
) : GetConsumerProfileUseCase {
    override fun invoke(): Flow<Result<RMNConsumerProfileModel>> {
        return repository.getRMNConsumerProfile()
            .map {
                // getOrThrow rethrows a failed repository result, so the catch below turns it into
                // Result.failure; after catch emits, the flow completes and no later repository
                // values arrive.
                it.getOrThrow()
            }
            .flatMapLatest { data ->
                mapper.mapConsumerProfile(data)
                    .map { Result.success(it) }
            }
            .catch { err ->
                emit(Result.failure(err))
            }
    }
}
