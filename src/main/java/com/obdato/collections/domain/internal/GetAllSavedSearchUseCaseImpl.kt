package com.obdato.collections.domain.internal

import com.obdato.collections.domain.internal.mapper.SavedSearchMapper
import com.obdato.collections.domain.usecase.GetAllSavedSearchUseCase
import com.obdato.collections.presentation.model.UserSavedSearch
import com.obdato.collections.utils.MapTileSaveSearchUtil
import com.obdato.functional.search_business.data.repository.SearchRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal class GetAllSavedSearchUseCaseImpl(
    private val repository: SearchRepository,
    private val mapper: SavedSearchMapper,
    private val mapTileSaveSearchUtil: MapTileSaveSearchUtil
) : GetAllSavedSearchUseCase {
    /**
     * The repository is read once, when invoke() runs rather than on collection. A failure there
     * is held in the Result, rethrown by getOrThrow, and then emitted as Result.failure by catch.
     */
    override fun invoke(): Flow<Result<List<UserSavedSearch>>> =
        flowOf(runCatching { repository.getSearchInputs() })
            .flatMapLatest {
                // Most recently run comes first.
                mapper.mapSavedSearches(
                    it.getOrThrow().sortedByDescending { userSavedSearchRecord ->
                        userSavedSearchRecord.metadata.lastRunTimestamp
                    })
            }
            .map {
                // firstOrNull() takes only the first tile URL from each search's flow, one search
                // at a time; a search whose tile fails keeps no snapshot. Any error here also
                // becomes a single failure emission.
                Result.success(it.map { savedSearch ->
                    savedSearch.copy(
                        mapViewSnapShot = mapTileSaveSearchUtil.getMapTileUrl(
                            savedSearch.searchId,
                            savedSearch.location
                        ).firstOrNull().orEmpty()
                    )
                })
            }
            .catch { emit(Result.failure(it)) }
}
