/*
 * Runs a search for a fixed set of property IDs and maps the repository's result to a SearchState.
 * Before the call it turns the criteria into ID lists with SearchCriteriaConverter. It also builds
 * the API sort list from the selected sort style and isSoldSearch. Both lists go to
 * performIdSearchV2 together with the criteria's searchGuid. Success becomes OnIdSearchComplete, a
 * SearchApiResultError becomes OnFailure, and any other type becomes UnexpectedResult naming
 * IdSearchApiResultSuccess.
 */
package com.belvelix.realtor.search.usecase

import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.search.api.IdSearchApiResultSuccess
import com.belvelix.realtor.search.api.SearchApiResultError
import com.belvelix.realtor.search.criteria.IdSearchCriteria
import com.belvelix.realtor.search.criteria.converter.SearchCriteriaConverter
import com.belvelix.realtor.search.criteria.converter.SortStyleConverter
import com.belvelix.realtor.search.repository.ISearchRepository
import com.belvelix.realtor.search.state.SearchState

import io.reactivex.rxjava3.core.Observable

/**
 * Use case representing the retrieval of results given an ID search criteria
 */
class IdSearchUseCase(
    private val searchRepository: ISearchRepository
) {
    /**
     * Gets the properties for the ID search criteria
     */
    fun performIdSearch(searchCriteria: IdSearchCriteria): Observable<SearchState> {
        val idList = SearchCriteriaConverter.toPropertyIdLists(searchCriteria)
        // Taken when the method is called, before subscription, and copied unchanged into
        // OnIdSearchComplete.
        val getResultInfoStartTime = System.currentTimeMillis()

        val selectedSortStyle = searchCriteria.selectedSortStyle
        // isSoldSearch is passed with the style, so the resulting sort list may differ for sold
        // and non-sold searches that share the same selectedSortStyle.
        val sortList = SortStyleConverter.getSearchAPISortList(
                selectedSortStyle,
                searchCriteria.isSoldSearch)

        RealtorLog.d(LOG_TAG, "performing ID search")
        // Only failures delivered as SearchApiResultError values become OnFailure. An onError from
        // the repository passes through unconverted.
        return searchRepository.performIdSearchV2(searchCriteria.searchGuid, idList, sortList)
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
        const val LOG_TAG = "IdSearchUseCase"
    }
}
