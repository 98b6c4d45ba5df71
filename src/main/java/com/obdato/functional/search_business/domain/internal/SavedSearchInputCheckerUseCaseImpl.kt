package com.obdato.functional.search_business.domain.internal

import com.obdato.functional.search_business.data.repository.SearchRepository
import com.obdato.functional.search_business.domain.internal.mapper.PerformSearchInputMapper
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.usecase.SavedSearchInputCheckerUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Class for checking whether search input is saved.
 *
 * @param searchRepository The [SearchRepository] instance.
 * @param performSearchInputMapper The [PerformSearchInputMapper] instance.
 * @param coroutineDispatcher The [CoroutineDispatcher] instance.
 */
internal class SavedSearchInputCheckerUseCaseImpl(
    private val searchRepository: SearchRepository,
    private val performSearchInputMapper: PerformSearchInputMapper,
    private val coroutineDispatcher: CoroutineDispatcher,
) : SavedSearchInputCheckerUseCase {

    /**
     * Any exception from mapping or from the repository, other than cancellation, is returned as a
     * failed Result instead of being thrown to the caller.
     */
    override suspend fun isSearchSaved(searchInput: SearchInput): Result<Boolean> = try {
        // Mapping and the repository read both run on the injected dispatcher.
        val isSaved = withContext(coroutineDispatcher) {
            val data = performSearchInputMapper.mapToSearchInputData(searchInput)
            val recentSearches = searchRepository.getRecentSearches()

            // A match needs equality with the mapped data; an empty recent-search list gives
            // false.
            recentSearches.any { it.searchInputData == data }
        }
        Result.success(isSaved)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
