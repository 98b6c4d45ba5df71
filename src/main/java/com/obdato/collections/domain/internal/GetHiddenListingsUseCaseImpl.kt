/*
 * Supplies the user's hidden listings as a flow of Result values read from the hide-listing
 * repository. When asked, it refreshes first.
 */
package com.obdato.collections.domain.internal

import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.repositories.hidelisting.IHideListingRepository
import com.obdato.collections.domain.usecase.GetHiddenListingsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.asFlow

internal class GetHiddenListingsUseCaseImpl(private val repository: IHideListingRepository) :
    GetHiddenListingsUseCase {
    override operator fun invoke(forceRefresh: Boolean): Flow<Result<List<RealtyEntity>>> {
        return if (forceRefresh) { // force refresh
            // Each value the Rx source emits is discarded. It only triggers a fresh read of the
            // summary from the repository.
            repository.retrieveHideListing()
                .asFlow()
                .map {
                    Result.success(repository.getHiddenPropertySummary())
                }
                // emit the locally known hidden listings before the refresh completes
                .onStart {
                    emit(Result.success(repository.getHiddenPropertySummary()))
                }
        } else { // not to force refresh
            // One emission, and an exception thrown by the read becomes a failed Result instead of
            // escaping the flow.
            flowOf(runCatching { repository.getHiddenPropertySummary() })
        }
    }
}
