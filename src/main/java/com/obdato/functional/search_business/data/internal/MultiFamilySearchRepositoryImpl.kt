/*
 * Runs an apartment search only when the search input's filters include the for-rent status, and
 * otherwise returns an empty result without a network call. The domain SearchInput is mapped to
 * data input by PerformSearchInputMapper. SearchDataMapper then builds the sort list and search
 * criteria, and the criteria's type is forced to apartments. The network response is parsed back
 * through SearchDataMapper.
 */
package com.obdato.functional.search_business.data.internal

import com.apollographql.apollo3.api.Optional
import com.belvelix.network.RDCNetworking
import com.obdato.functional.search_business.data.internal.mapper.SearchDataMapper
import com.obdato.functional.search_business.data.model.SearchPropertyStatusData
import com.obdato.functional.search_business.data.model.SearchResultsData
import com.obdato.functional.search_business.data.repository.MultiFamilySearchRepository
import com.obdato.functional.search_business.domain.internal.mapper.PerformSearchInputMapper
import com.obdato.functional.search_business.domain.model.SearchInput
import javax.inject.Inject

internal class MultiFamilySearchRepositoryImpl @Inject constructor(
    private val rdcNetworkManager: RDCNetworking,
    private val searchDataMapper: SearchDataMapper,
    private val inputMapper: PerformSearchInputMapper
) : MultiFamilySearchRepository {

    private companion object {}

    override suspend fun searchMultiFamily(
        searchInput: SearchInput
    ): SearchResultsData {
        val searchInputData = inputMapper.toSearchInputData(searchInput)

        // Filters
        if (searchInputData.filterData.propertyStatuses?.contains(SearchPropertyStatusData.FOR_RENT.serverKey) != true) {
            // The `!= true` check also covers a null status list. So both a missing list and one
            // without the FOR_RENT server key end up here.
            return SearchResultsData(0, 0, emptyList(), null)
        }

        // Sort
        val sortOptions = searchDataMapper.toSortList(searchInputData.sortOptions)
        val homeSearchCriteria =
            searchDataMapper.toHomeSearchCriteria(searchInputData, false, false)
        // Whatever type the mapper set is replaced by a list holding only "apartment".
        val homeSearchCriteriaForMultiFamily =
            homeSearchCriteria.copy(type = Optional.present(listOf("apartment")))

        // The arguments other than criteria and sort are fixed here, so every call sends the same
        // values whatever the search input holds.
        return rdcNetworkManager.fetchHomeSearchResults(
            homeSearchCriteriaForMultiFamily,
            100,
            0,
            sortOptions,
            null,
            null,
            true,
            null
        ).let { searchDataMapper.parseHomeSearchResults(it) }
    }
}
