/*
 * Resolves one recent search by ID from the repository flow, reading only its first emission and
 * cancelling collection afterwards.
 */
package com.obdato.functional.search_business.recent_searches.internal

import com.belvelix.realtor_core.javalib.model.ISearch
import com.obdato.functional.search_business.recent_searches.GetRecentSearchByIdUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

internal class GetRecentSearchByIdUseCaseImpl @Inject constructor(
    private val recentSearchesRepository: RecentSearchesRepository
) : GetRecentSearchByIdUseCase {

    override suspend fun getRecentSearchById(searchId: String): ISearch? {
        // Sorting by lastRunDate descending makes the newest search win; an empty flow or empty
        // list gives null.
        return recentSearchesRepository.getSearchFlowById(searchId)
            .map { it.sortedByDescending { search -> search.lastRunDate.time } }
            .firstOrNull()
            ?.firstOrNull()
    }
}
