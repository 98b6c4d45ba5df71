/*
 * Returns the repository's claimed-homes flow with its upstream work moved by flowOn onto the
 * injected IO dispatcher, leaving collection in the caller's context.
 */
package com.belvelix.myhome.domain.interrnal

import com.belvelix.myhome.data.repository.ClaimedHomesRepository
import com.belvelix.myhome.domain.model.ClaimedHomesDomainModel
import com.belvelix.myhome.domain.usecase.GetClaimedHomesUseCase
import com.belvelix.realtor_core.di.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

internal class GetClaimedHomesUseCaseImpl @Inject constructor(
    private val repository: ClaimedHomesRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : GetClaimedHomesUseCase {

    /**
     * No catch is added here, so an exception thrown rather than emitted as a failed Result
     * reaches the collector.
     */
    override fun invoke(): Flow<Result<ClaimedHomesDomainModel>> =
        repository.fetchClaimedHomes()
            .flowOn(dispatcher)
}
