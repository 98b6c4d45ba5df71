/*
 * Searches by the MLS ID held in buy search criteria, and fails fast without calling the
 * repository when no usable ID is set. Such a case yields a single OnFailure built from a fresh
 * query-log object from SearchUtils and a SearchApiThrowableError wrapping
 * MlsIdRequiredForIdSearchException. Otherwise the whole criteria and its sort options go to
 * performMlsIdSearch. Each result then maps to OnIdSearchComplete, OnFailure or UnexpectedResult
 * just as in IdSearchUseCase, so consumers handle both ID searches with the same states.
 */
package com.belvelix.realtor.search.usecase

import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.utils.SearchUtils
import com.belvelix.realtor.search.api.IdSearchApiResultSuccess
import com.belvelix.realtor.search.api.SearchApiResultError
import com.belvelix.realtor.search.criteria.BuySearchCriteria
import com.belvelix.realtor.search.error.MlsIdRequiredForIdSearchException
import com.belvelix.realtor.search.error.SearchApiThrowableError
import com.belvelix.realtor.search.repository.ISearchRepository
import com.belvelix.realtor.search.state.SearchState

import io.reactivex.rxjava3.core.Observable

/**
 * Use case representing the retrieval of results given an MLS ID search criteria
 */
class MlsIdSearchUseCase(
    private val searchRepository: ISearchRepository
) {
    /**
     * Gets the properties for the MLS ID search criteria
     */
    fun performIdSearch(searchCriteria: BuySearchCriteria): Observable<SearchState> {
        val mlsId = searchCriteria.mlsId
        // Null, empty and whitespace-only IDs all take this branch; for example, an mlsId of two
        // spaces never reaches the repository.
        if (mlsId.isNullOrBlank()) {
            val searchGuid = searchCriteria.searchGuid
            val queryInfo = SearchUtils.getNewQueryPropertiesLogForMlsIdSearch()
            val errorSource = SearchApiThrowableError(
                MlsIdRequiredForIdSearchException
            )
            // Returned as a one-item Observable rather than an onError. The caller therefore
            // handles a missing ID through the same OnFailure state as an API error, and the guid
            // is the one taken from the criteria.
            return Observable.just(
                SearchState.OnFailure(
                    searchGuid,
                    queryInfo,
                    errorSource
                )
            )
        }
        RealtorLog.d(LOG_TAG, "performing MLS ID search")
        // Read only after the ID check passes and before subscription, then copied into
        // OnIdSearchComplete.
        val getResultInfoStartTime = System.currentTimeMillis()
        return searchRepository.performMlsIdSearch(searchCriteria, SearchUtils.getSortOptions(searchCriteria))
                .flatMap { result ->
                    when (result) {
                        is IdSearchApiResultSuccess ->
                            Observable.just(
                                    SearchState.OnIdSearchComplete(
                                            result.data.listings,
                                            result.data.matching_rows,
                                            getResultInfoStartTime,
                                            result.data.boundary
                                    )
                            )
                        is SearchApiResultError -> {
                            Observable.just(
                                    SearchState.OnFailure(
                                            result.error.searchGuid,
                                            result.error.queryInfo,
                                            result.error.source
                                    )
                            )
                        }
                        else ->
                            Observable.just(
                                    SearchState.UnexpectedResult(
                                            IdSearchApiResultSuccess::class,
                                            result::class
                                    )
                            )
                    }
                }
    }

    companion object {
        /**
         * Tag given to RealtorLog for this class's debug messages.
         */
        const val LOG_TAG = "MlsIdSearchUseCase"
    }
}
