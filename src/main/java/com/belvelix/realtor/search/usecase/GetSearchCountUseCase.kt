/*
 * Asks the repository how many listings match a form search and turns each repository result into
 * a SearchState. The second argument is true when the search method is COMMUTE or searchBoundary
 * is already set. Sort options come from SearchUtils. Success becomes OnGetSearchCountComplete
 * with listings, matching_rows, boundary and a start timestamp. A SearchApiResultError becomes
 * OnFailure, and any other result type becomes UnexpectedResult naming the expected success class.
 */
package com.belvelix.realtor.search.usecase

import com.belvelix.realtor.search.SearchMethod
import com.belvelix.realtor_core.utils.SearchUtils
import com.belvelix.realtor.search.api.SearchApiResultError
import com.belvelix.realtor.search.api.SearchCountApiResultSuccess
import com.belvelix.realtor.search.criteria.FormSearchCriteria
import com.belvelix.realtor.search.repository.ISearchRepository
import com.belvelix.realtor.search.state.SearchState

import io.reactivex.rxjava3.core.Observable

/**
 * Use case representing the counting of properties in a given search criteria
 */
class GetSearchCountUseCase(
    private val searchRepository: ISearchRepository
) {
    /**
     * Gets the number of properties matching a given search criteria
     */
    fun getSearchCount(search: FormSearchCriteria): Observable<SearchState> {
        // Read when getSearchCount is called, not when the returned Observable is subscribed. It
        // is carried unchanged into OnGetSearchCountComplete.
        val getMapMarkersStartTime = System.currentTimeMillis()
        // Each result maps to exactly one state through Observable.just, so this flatMap acts like
        // a map. Errors the repository emits as values become OnFailure. An Rx onError from the
        // repository is not caught here and reaches the subscriber as an error.
        return searchRepository.getSearchCountV2(
                search,
                search.searchMethod == SearchMethod.COMMUTE || search.searchBoundary,
                SearchUtils.getSortOptions(search))
                .flatMap { result ->
                    when (result) {
                        is SearchCountApiResultSuccess ->
                            Observable.just(
                                    SearchState.OnGetSearchCountComplete(
                                            result.data.listings,
                                            result.data.matching_rows,
                                            getMapMarkersStartTime,
                                            result.data.boundary
                                    )
                            )
                        is SearchApiResultError -> {
                            // The failure reports the searchGuid, queryInfo and source that the
                            // repository attached to its error, not values taken from the request.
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
                                            SearchCountApiResultSuccess::class,
                                            result::class
                                    )
                            )
                    }
                }
    }
}
