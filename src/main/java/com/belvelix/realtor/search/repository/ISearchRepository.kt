/*
 * Declares the contract for finding listings, schools and locations and for keeping saved, recent,
 * commute and viewport searches. Query methods return Rx Observables, and the storage methods
 * return their results directly. In SearchRepository, stored changes are announced through
 * getSearchChanges, and handleUserLogin ends by calling syncSearches to bring saved searches up to
 * date with the server.
 */
package com.belvelix.realtor.search.repository

import androidx.lifecycle.LiveData
import com.apollographql.apollo3.api.ApolloResponse
import com.belvelix.database.room.constants.Label
import com.belvelix.database.room.table.SearchRoomModel
import com.belvelix.realtor.queries.GetHiddenListingsQuery
import com.belvelix.realtor.queries.GetSchoolDistrictQuery
import com.belvelix.realtor.queries.GetSchoolQuery
import com.belvelix.realtor.type.HomeSearchCriteria
import com.belvelix.realtor.type.SavedSearchCreateInput
import com.belvelix.realtor.type.SearchAPIBucket
import com.belvelix.realtor.type.SearchAPISort
import com.belvelix.realtor_core.javalib.model.ISearch
import com.belvelix.realtor_core.javalib.model.SearchResponse
import com.belvelix.realtor_core.javalib.model.domain.SavedSearch
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.javalib.model.responses.GooglePlace
import rx.Observable

interface ISearchRepository {

    /**
     * In SearchRepository the Observable does nothing until it is subscribed to, and then it
     * blocks the subscribing thread while the first page of up to 200 results is fetched.
     */
    fun searchListings(
        criteria: HomeSearchCriteria,
        searchType: SearchAPIBucket,
        isPriceChanged: Boolean,
        sortList: List<SearchAPISort>
    ): Observable<SearchResponse?>

    fun searchListingsForMap(
        criteria: HomeSearchCriteria,
        searchType: SearchAPIBucket,
        isPriceChanged: Boolean,
        sortList: List<SearchAPISort>
    ): Observable<SearchResponse?>

    /**
     * Any of the four lists may be null, and each is passed to the by-id query as given.
     */
    fun searchListingsByIds(
        ids: List<String>?,
        mlsIds: List<String>?,
        addresses: List<String>?,
        zipCodes: List<String>?,
        searchType: SearchAPIBucket,
        sortBy: List<SearchAPISort>
    ): Observable<SearchResponse?>

    fun getRealtyEntities(ids:Collection<String>): List<RealtyEntity>

    fun getSavedSearch(id: String): ISearch?

    fun createSavedSearch(
        savedSearch: SavedSearch?,
        applySearchCriteria: SavedSearchCreateInput?,
        isUnnamed: Boolean
    )

    fun getLastRunCommuteSearch(id: String): ISearch?

    fun saveSearch(id: String, label: Label, search: ISearch): ISearch?

    fun saveViewportSearch(id: String, search: ISearch): ISearch?

    fun getViewportSearch(): ISearch?

    fun findExistingSearch(search: ISearch): SearchRoomModel?

    fun findCobuyerSavedSearchMatch(search: ISearch): SearchRoomModel?

    fun getExistingSearch(search: ISearch): SearchRoomModel?

    fun removeViewportSearch()

    fun clearRecentSearches()

    fun clearAll(memberId: String)

    fun removeSearch(id:String)

    fun incrementListingsViewed(search: ISearch): Boolean

    /**
     * True when getExistingSearch finds a stored match for the search.
     */
    fun containsSearch(search: ISearch): Boolean

    fun limitRecentSearches(maxCount: Int, type: String)

    fun incrementSearch(id: String, search: ISearch): ISearch

    /**
     * In SearchRepository, isQuickSearch true starts syncSearches.
     */
    fun updateSearchPreferences(isQuickSearch: Boolean, isRecentSearch: Boolean)

    /**
     * Counts the member's recent searches plus every stored commute search, so hasRecentSearches
     * is true even when only a commute search is kept.
     */
    fun getRecentSearchCount(): Int

    fun getRecentSearchIds(): List<String>

    /**
     * Returns at once, because the fetch runs in the background. The stored saved searches are
     * replaced later, and a change is posted only after that succeeds.
     */
    fun syncSearches()

    fun clearSearchCache()

    /**
     * id is the member the searches were kept under before sign-in. In SearchRepository nothing
     * happens when no member is signed in.
     */
    fun handleUserLogin(id: String, token: String)

    /**
     * Receives SearchChangedMessage objects through postValue, so several changes made close
     * together may reach observers as one.
     */
    fun getSearchChanges():LiveData<Any>

    fun getRecentSearches(): List<ISearch>?

    fun getSavedSearches(): List<ISearch>?

    fun hasRecentSearches(): Boolean

    /**
     * True when at least one search is saved and every saved search is a smart (recommended) one.
     */
    fun hasSmartSearch(): Boolean

    /**
     * Returns false, storing nothing, when isPersist is false.
     */
    fun runCommuteSearch(
        id: String,
        savedSearch: SavedSearch,
        destinationLocation: GooglePlace,
        travelTime: Int,
        isPersist: Boolean
    ): Boolean

    fun updateCommuteSearch(
        id: String,
        destinationLocation: GooglePlace,
        travelTime: Int,
        isCheckJobWorkerToScheduleDailyCommutePush: Boolean,
        savedSearch: SavedSearch
    )

    fun getSchools(schoolID: String): Observable<ApolloResponse<GetSchoolQuery.Data>>

    fun getSchoolDistricts(districtId: String): Observable<ApolloResponse<GetSchoolDistrictQuery.Data>>

    fun getSearchById(searchId: String): ISearch?

    fun getHiddenListings(): Observable<ApolloResponse<GetHiddenListingsQuery.Data>>

    /**
     * sortedBy is stable, so unranked searches keep their relative order. For example, rankedIds
     * [b, a] with searches [a, c, b] stores b, a, c.
     */
    fun reorderSearches(rankedIds: List<String>, searches: List<ISearch>)

    /**
     * The query string is the URL that is fetched.
     */
    fun fetchLocationResponse(query: String): Observable<okhttp3.Response>

}
