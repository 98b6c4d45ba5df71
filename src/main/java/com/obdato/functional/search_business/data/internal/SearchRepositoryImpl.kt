/*
 * Serves saved, recent and live property searches by combining a local search-record DAO with
 * remote GraphQL calls made through RDCNetworking. Read paths load entities from the DAO and map
 * them to SearchRecordData with SearchDataMapper. Network paths turn a SearchInputData into
 * criteria, a sort list, a bucket and a sort type, then parse the response back into
 * SearchResultsData. Creating a backend saved search goes through SavedSearchMapper and raises
 * SaveSearchException on GraphQL errors. The only mutable state is the record count cached by
 * getSearchHistory, and getLastSearchRecord may clear the stored filters when the applied-filters
 * experiment allows it.
 */
package com.obdato.functional.search_business.data.internal

import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Optional
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.search.GetAppliedFiltersExpEventUseCase
import com.belvelix.realtor.type.PropertySearchCriteria
import com.belvelix.realtor.type.SearchAPISort
import com.belvelix.realtor.type.SavedSearchCriteria
import com.belvelix.realtor_core.domain.SettingsDataStoreInterface
import com.belvelix.realtor_core.settings.SettingsDataStoreImpl
import com.obdato.functional.search_business.custom_exceptions.SaveSearchException
import com.obdato.functional.search_business.data.db.dao.SearchRecordDao
import com.obdato.functional.search_business.data.db.entity.SearchRecordEntity
import com.obdato.functional.search_business.data.internal.mapper.SavedSearchMapper
import com.obdato.functional.search_business.data.internal.mapper.SearchDataMapper
import com.obdato.functional.search_business.data.model.SavedSearchData
import com.obdato.functional.search_business.data.model.SearchFilterData
import com.obdato.functional.search_business.data.model.SearchInputData
import com.obdato.functional.search_business.data.model.SearchMetadata
import com.obdato.functional.search_business.data.model.SearchPromotionInputData
import com.obdato.functional.search_business.data.model.SearchRecordData
import com.obdato.functional.search_business.data.model.SearchResultsData
import com.obdato.functional.search_business.data.repository.SearchRepository
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Every dependency is injected, and apart from savedSearchCount the class holds no state, so each
 * call works only with the DAO and network results it fetches itself.
 */
internal class SearchRepositoryImpl @Inject constructor(
    private val rdcNetworkManager: RDCNetworking,
    private val searchDataMapper: SearchDataMapper,
    private val searchRecordDao: SearchRecordDao,
    private val savedSearchMapper: SavedSearchMapper,
    private val settingsDataStore: SettingsDataStoreInterface,
    private val appliedFiltersUseCase: GetAppliedFiltersExpEventUseCase,
) : SearchRepository {

    /**
     * Number of records returned by the last [getSearchHistory] call.
     */
    private var savedSearchCount: Int = 0

    /**
     * Returns 0 until getSearchHistory has run, and afterwards returns the size from its latest
     * run; no other method here changes this value.
     */
    override fun getSavedSearchCount(): Int = savedSearchCount

    /**
     * Throws a SaveSearchException when Apollo reports GraphQL errors.
     */
    private fun throwOnApolloErrors(apolloErrors: List<Error>?) {
        // Only the first GraphQL error is turned into an exception. A null or empty list leaves e
        // null, so nothing is thrown and the caller goes on.
        val e = apolloErrors?.firstOrNull()
        if (e != null) {
            val message = e.message
            val map = e.extensions

            @Suppress("UNCHECKED_CAST")
            val data = map?.get("data") as? Map<String, Any?>
            val code = data?.get("code") as? String ?: ""
            val error = data?.get("error") as? String ?: ""
            val description = data?.get("description") as? String ?: ""

            throw SaveSearchException(
                message,
                code,
                error,
                description
            )
        }
    }

    /** Checks if 14 days have passed since the filters were last reset */
    private suspend fun hasAppliedFiltersPassed14Days(): Boolean {
        // The fallback is the current time, so a missing key yields a zero-day gap and the check
        // returns false.
        val lastResetTime = try {
            settingsDataStore.readLongPreference(
                SettingsDataStoreImpl.FILTER_RESET_CURRENT_TIME.name,
                System.currentTimeMillis()
            )
        } catch (e: Exception) {
            // Every exception falls back to the current time, but only NoSuchElementException and
            // IOException are logged; any other exception is swallowed without a log.
            if (e is NoSuchElementException || e is IOException) {
                RealtorLog.d("Failed to read key for hasAppliedFiltersPassed14Days", e.message)
            }
            System.currentTimeMillis()
        }

        val currentTime = System.currentTimeMillis()
        // toDays truncates, so 13.9 days gives 13 and returns false, while exactly 14 days gives
        // true. A reset time in the future gives a negative count, which also returns false.
        val daysSince = TimeUnit.MILLISECONDS.toDays(currentTime - lastResetTime)
        return daysSince >= 14
    }

    /**
     * Clears the filters of the last search record when the applied-filters experiment is on
     * and 14 days have passed since the last reset; returns the last search record.
     */
    private suspend fun resetLastSearchRecordFilters(): SearchRecordEntity? {
        // The record is read before either check so it can be returned unchanged when the
        // experiment is off or fewer than 14 days have passed.
        val lastRecord = searchRecordDao.getLastRecord()

        if (!appliedFiltersUseCase()) {
            return lastRecord
        }

        if (!hasAppliedFiltersPassed14Days()) {
            return lastRecord
        }

        // Only the filter data is replaced with a default SearchFilterData; the rest of the search
        // input and the metadata are copied as they were.
        lastRecord?.let {
            val updatedRecord = it.copy(
                searchInput = it.searchInput.copy(
                    filterData = SearchFilterData()
                )
            )

            searchRecordDao.updateRecord(updatedRecord)
        }



        // The last record is read again rather than returning updatedRecord, so the caller gets
        // whatever the DAO holds after the update. When there was no last record this second read
        // still runs.
        return searchRecordDao.getLastRecord()
    }

    private fun resolveSortType(
        searchInput: SearchInputData,
        sortOptions: List<SearchAPISort>
    ) = searchDataMapper.toSearchSortType(searchInput, sortOptions)

    override fun getSearchHistory(): List<SearchRecordData> {
        // The count is stored from the raw entity list before mapping, so it reflects every row
        // the DAO returned.
        return searchRecordDao.getAllRecords().also { savedSearchCount = it.size }
            .let(searchDataMapper::toRecordDataList)
    }

    override suspend fun getSearchById(searchId: Int): SearchRecordData? {
        return searchDataMapper.toRecordData(searchRecordDao.getRecordById(searchId))
    }

    override suspend fun getSearchRecord(searchId: String): SearchRecordData? {
        return searchDataMapper.toRecordData(searchRecordDao.getRecordByKey(searchId))
    }

    override suspend fun clearSearchHistory() {
        searchRecordDao.deleteAllRecords()
    }

    override fun getRecentSearches(limit: Int): List<SearchRecordData> {
        return searchRecordDao.getRecentRecords(limit).map { entity ->
            searchDataMapper.toRecordData(entity)
        }
    }

    /**
     * Maps whatever getAllSearches returns one by one, in the DAO's order.
     */
    override fun getSearchInputs(): List<SearchRecordData> =
        searchRecordDao.getAllSearches().map {
            searchDataMapper.toRecordData(
                it
            )
        }

    override suspend fun getLastSearchRecord(): SearchRecordData? {
        // Goes through the reset step, so reading the last search can also write a change to it
        // when the experiment and the 14-day rule allow.
        val searches = this.resetLastSearchRecordFilters()
        return searches?.let { searchDataMapper.toRecordData(it) }
    }
    override fun getRecentSearchesLimited(limit: Int): List<SearchRecordData> {
        return searchRecordDao.getLatestRecords(limit).map {
            searchDataMapper.toRecordData(it)
        }
    }


    /**
     * Builds criteria with both save-search flags off and returns only the count parsed from the
     * response, not any listings.
     */
    override suspend fun getHomeSearchResultCount(searchInput: SearchInputData): Int {
        val criteria = searchDataMapper.toHomeSearchCriteria(
            searchInput = searchInput,
            isSaveSearch = false,
            isCreateSaveSearch = false
        )

        return rdcNetworkManager.fetchHomeSearchResultCount(criteria).let { response ->
            searchDataMapper.parseSearchCount(response)
        }
    }

    override suspend fun saveSearchRecord(searchRecord: SearchRecordData) {
        // A record marked as a recent search is stored with its backend link cleared
        // (isSavedSearchInBackend false, backendSavedSearchId null); any other record is deleted
        // from the local table by id.
        if (searchRecord.metadata.isRecentSearch) {
            insertSearchRecord(
                searchRecord.copy(
                    metadata = searchRecord.metadata.copy(
                        isSavedSearchInBackend = false,
                        backendSavedSearchId = null
                    )
                )
            )
        } else {
            searchRecordDao.deleteRecordById(searchRecord.id)
        }

    }

    // -------------------------------------------------------------
    // SINGLE-PAGE FETCH
    // -------------------------------------------------------------

    override suspend fun getSearchResults(
        searchInput: SearchInputData,
        limit: Int,
        offset: Int
    ): SearchResultsData {
        // Unlike the paginated paths, this uses PropertySearchCriteria with no bucket, sort type
        // or promotion input, and always asks for the boundary.
        val propertySearchCriteria = searchDataMapper.toPropertySearchCriteria(searchInput)
        val sortList = searchDataMapper.toSortList(searchInput.sortOptions)

        return rdcNetworkManager.fetchPropertySearchResults(
            criteria = propertySearchCriteria,
            limit = limit,
            offset = offset,
            sortList = sortList,
            fetchBoundary = true
        ).let { response ->
            searchDataMapper.parsePropertySearchResults(response)
        }
    }

    // -------------------------------------------------------------
    // PAGINATED FETCH
    // -------------------------------------------------------------
    companion object {}

    override suspend fun getPromotedSearchPage(
        searchInput: SearchInputData,
        searchPromotionInput: SearchPromotionInputData?,
        limit: Int,
        offset: Int,
        fetchBoundary: Boolean,
        isSaveSearch: Boolean
    ): SearchResultsData {
        // The sort list is built once and reused for both the bucket and the sort type, so all
        // three values come from the same sort options.
        val sortList = searchDataMapper.toSortList(searchInput.sortOptions)
        val apiBucket = searchDataMapper.toSearchAPIBucket(searchInput, sortList)
        val sortType = resolveSortType(searchInput, sortList)
        // Promotion input is mapped only when the caller passed one; otherwise null is sent with
        // the request.
        val promotionInput = searchPromotionInput?.let {
            searchDataMapper.toPromotionInput(searchPromotionInput)
        }

        // isCreateSaveSearch is always false here; it is true only in saveSearchWithMetadata.
        val criteria = searchDataMapper.toHomeSearchCriteria(
            searchInput = searchInput,
            isSaveSearch = isSaveSearch,
            isCreateSaveSearch = false
        )
        return rdcNetworkManager.fetchHomeSearchResults(
            criteria = criteria,
            limit = limit,
            offset = offset,
            sortList = sortList,
            bucket = apiBucket,
            searchPromotionInput = promotionInput,
            fetchBoundary = fetchBoundary,
            sortType = sortType
        ).let { response ->
            searchDataMapper.parseHomeSearchResults(response)
        }
    }

    override suspend fun getNextSearchPage(
        searchInput: SearchInputData,
        limit: Int,
        offset: Int,
        fetchBoundary: Boolean,
        isSaveSearchDrawQuery: Boolean
    ): SearchResultsData {
        val sortList = searchDataMapper.toSortList(searchInput.sortOptions)
        val apiBucket = searchDataMapper.toSearchAPIBucket(searchInput, sortList)
        val sortType = resolveSortType(searchInput, sortList)


        val criteria = searchDataMapper.toHomeSearchCriteria(
            searchInput = searchInput,
            isSaveSearch = isSaveSearchDrawQuery,
            isCreateSaveSearch = false
        )

        // Follow-up pages never send promotion input, and the criteria follow the
        // saved-search draw query flag.
        return rdcNetworkManager.fetchHomeSearchResults(
            criteria = criteria,
            limit = limit,
            offset = offset,
            sortList = sortList,
            bucket = apiBucket,
            searchPromotionInput = null,
            fetchBoundary = fetchBoundary,
            sortType = sortType
        ).let { response ->
            searchDataMapper.parseHomeSearchResults(response)
        }
    }

    override suspend fun createSearchRecord(entity: SearchRecordEntity): SearchRecordData {
        // The DAO returns the new row id as a Long, which is narrowed to Int and copied into the
        // returned record; for example, an insert that yields 42L gives a record with id 42.
        val recordId = searchRecordDao.insertRecord(entity).toInt()
        return searchDataMapper.toRecordData(entity.copy(id = recordId))
    }

    override suspend fun getSearchRecordsByPropertyIds(propertyIds: List<String?>): SearchResultsData {
        // Null ids are dropped from the criteria, but the limit still counts them: for ["a", null,
        // "b"] the query asks for two ids with a limit of 3.
        val criteria = PropertySearchCriteria(
            property_id = Optional.Present(propertyIds.filterNotNull())
        )
        return rdcNetworkManager.fetchPropertySearchResults(
            criteria = criteria,
            limit = propertyIds.size,
            offset = 0,
            sortList = emptyList(),
            fetchBoundary = false
        ).let { response -> searchDataMapper.parsePropertySearchResults(response) }
    }

    override suspend fun updateSearchRecord(searchRecord: SearchRecordData) {
        // A record with a non-empty backend id is kept locally and marked as not recent; without
        // such an id it is deleted by its local id.
        if (!searchRecord.metadata.backendSavedSearchId.isNullOrEmpty()) {
            insertSearchRecord(
                searchRecord.copy(
                    metadata = searchRecord.metadata.copy(
                        isRecentSearch = false
                    )
                )
            )
        } else {
            searchRecordDao.deleteRecordById(searchRecord.id)
        }
    }

    override suspend fun saveSearchWithMetadata(
        searchInput: SearchInputData,
        metadata: SearchMetadata
    ): SearchRecordEntity {
        // Convert to entity first
        val searchRecordEntity = searchDataMapper.toRecordEntity(searchInput, metadata)

        // Convert search input to HomeSearchCriteria
        val criteria = searchDataMapper.toHomeSearchCriteria(
            searchInput = searchInput,
            isSaveSearch = true,
            isCreateSaveSearch = true
        )

        val apolloInput = savedSearchMapper.toApolloInput(
            searchRecordEntity,
            searchInput,
            criteria
        )

        return rdcNetworkManager.createSavedSearch(
            apolloInput
        ).let { response ->
            //Checks and throws exception in case apollo errors occur
            if (response.hasErrors())
                // Throwing here skips ID extraction, so no entity is returned when the response
                // carries errors.
                throwOnApolloErrors(response.errors)

            // Extract the created saved search ID
            val createdId = savedSearchMapper.extractCreatedId(response)
            // isSavedSearchInBackend is true only when a non-null, non-empty id came back. The
            // entity is returned to the caller without being written to the DAO here.
            searchRecordEntity.copy(
                searchMetadata = searchRecordEntity.searchMetadata.copy(
                    isSavedSearchInBackend = !createdId.isNullOrEmpty(),
                    backendSavedSearchId = createdId
                )
            )
        }


    }

    override suspend fun getSavedSearches(): List<SavedSearchData>? {
        // The source id is fixed, so only saved searches for that source are requested.
        val criteria = SavedSearchCriteria(
            source_id = Optional.Present("rdc")
        )
        return rdcNetworkManager.fetchSavedSearches(
            criteria
        ).let {
            // Any GraphQL error makes the whole call return null, even if some data came back; an
            // empty list is a different result from null.
            if (it.hasErrors()) {
                return null
            } else {
                savedSearchMapper.extractSavedSearches(it)
            }
        }
    }

    override suspend fun deleteSearchRecords(vararg searchRecord: SearchRecordData) {
        // Each record is deleted with its own DAO call, so an empty vararg does nothing and a
        // failure partway through leaves the earlier deletions in place.
        searchRecord.forEach {
            searchRecordDao.deleteRecordById(id = it.id)
        }
    }

    /**
     * Writes the given search record over the stored one in the local database.
     */
    override suspend fun insertSearchRecord(searchRecord: SearchRecordData) {
        // The record's id is passed into the mapper so the entity targets the existing row rather
        // than getting a new id.
        val entity = searchDataMapper.toRecordEntity(
            searchInput = searchRecord.searchInput,
            metadata = searchRecord.metadata,
            searchId = searchRecord.id
        )
        searchRecordDao.updateRecord(entity)
    }
}
