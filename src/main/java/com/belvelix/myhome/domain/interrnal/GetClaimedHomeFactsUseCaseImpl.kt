/*
 * Passes a property id to the claimed-home-facts repository and returns its result flow moved by
 * flowOn onto the injected IO dispatcher, so the repository's emission runs there while the caller
 * collects on its own context.
 */
package com.belvelix.myhome.domain.interrnal

import com.belvelix.myhome.data.repository.ClaimedHomeFactsRepository
import com.belvelix.myhome.domain.model.ClaimedHomeFactsDomainModel
import com.belvelix.myhome.domain.usecase.GetClaimedHomeFactsUseCase
import com.belvelix.realtor_core.di.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

internal class GetClaimedHomeFactsUseCaseImpl @Inject constructor(
    private val repository: ClaimedHomeFactsRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : GetClaimedHomeFactsUseCase {

    /**
     * flowOn shifts only the operators above it, so anything the caller chains after invoke still
     * runs in the collector's context.
     */
    override fun invoke(propertyId: String): Flow<Result<ClaimedHomeFactsDomainModel>> =
        repository.fetchClaimedHomeFacts(propertyId)
            .flowOn(dispatcher)
}
