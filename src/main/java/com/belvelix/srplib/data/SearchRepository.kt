/*
 * Loads map search results and location lookups and publishes them through LiveData for the UI to
 * observe. Listing searches go through the MAPI gateway and are cached per filter, so a repeated
 * filter posts the cached response first and the fresh one after it. Location search and
 * suggestions go through the GraphQL manager, whose raw HTTP responses are parsed from JSON here.
 * searchNearby takes one GPS fix and either posts a fixed city or runs a location search for that
 * point. Results arrive through Rx subscriptions, so each suspend function returns before its data
 * is posted.
 */
package com.belvelix.srplib.data

import androidx.lifecycle.MutableLiveData
import com.belvelix.androidlib.UsaChecker
import com.belvelix.graphql.IGraphQLManager
import com.belvelix.realtor.gps.RxGpsManager
import com.belvelix.realtor_core.javalib.LruCache
import com.belvelix.realtor_core.javalib.model.SearchResponse
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.LocationQueryResponse
import com.belvelix.realtor_core.javalib.model.domain.SearchFilter
import com.belvelix.realtor_core.javalib.model.responses.LocationSearchResponse
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestionResponse
import com.belvelix.realtor_core.network.gateways.IAwsMapiGateway
import com.belvelix.realtor_core.utils.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Response
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SearchRepository(mMapiGateway: IAwsMapiGateway,
                       mGraphQLManager: IGraphQLManager,
                       mGpsManager: RxGpsManager) {

    /**
     * Each stream is filled with postValue from the Rx callbacks. A failure posts null, or 0 for
     * matchingRows, so observers must accept null.
     */
    private val searchResults = MutableLiveData<SearchResponse>()
    private val matchingRows = MutableLiveData<Int>()
    private val locationSuggestions = MutableLiveData<LocationSuggestionResponse>()
    private val locationSearchResults = MutableLiveData<LocationSearchResponse>()
    private val locationQueryResults = MutableLiveData<LocationQueryResponse>()

    private val mapiGateway = mMapiGateway
    private val graphQLManager = mGraphQLManager
    private val gpsManager = mGpsManager

    private val cacheSize = 100
    private val defaultLimit = 200;
    private val searchSource = "mapsearch"

    private val summaryCache: LruCache<String, SearchResponse> = LruCache(cacheSize)

    /**
     * Holds up to cacheSize responses keyed by filterKey and is filled only by loadSearchResults.
     */
    private val searchResponseCache: LruCache<String, SearchResponse> = LruCache(cacheSize)

    /**
     * Two filters share a key whenever their hashCodes are equal. A null filter gives the key "0",
     * because null.hashCode() is 0 in Kotlin.
     */
    private fun filterKey(filter: SearchFilter?): String {
        return "${filter.hashCode()}"
    }

    /**
     * Returns 0 when nothing is cached for the filter, so an empty result and a search not yet
     * loaded look the same.
     */
    fun getMatchingRowCount(filter: SearchFilter?): Int {
        return searchResponseCache[filterKey(filter)]?.matchingRows ?: 0
    }

    fun getLocationQueryResults(): MutableLiveData<LocationQueryResponse> {
        return locationQueryResults
    }

    fun getLocationSearchResults(): MutableLiveData<LocationSearchResponse> {
        return locationSearchResults
    }

    fun getLocationSuggestions(): MutableLiveData<LocationSuggestionResponse> {
        return locationSuggestions
    }

    fun getSearchResults(): MutableLiveData<SearchResponse> {
        return searchResults
    }

    fun getMatchingRowsLiveData(): MutableLiveData<Int> {
        return matchingRows
    }

    /**
     * When the filter was seen before, the cached count is posted at once. loadSearchResults then
     * posts the cached response itself and requests a fresh one.
     */
    suspend fun refreshSearch(filter: SearchFilter?) {
        val key = filterKey(filter)
        if (searchResponseCache.containsKey(key)) {
            matchingRows.postValue(getMatchingRowCount(filter))
        }
        loadSearchResults(filter)
    }

    suspend fun searchNearby() {
        // take(1) uses only the first location per call. The later observeOn(mainThread) decides
        // where the callback runs, so the callback runs on the main thread.
        val subscription = gpsManager.observable.take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { latLong: LatLong? ->
                    if (!UsaChecker.isInUSA(latLong)) {
                        // Outside the USA, as UsaChecker judges it, a fixed city and state are
                        // posted instead of making a request.
                        getLocationSearchResults().postValue(LocationSearchResponse.forCityState("Detroit", "MI"))
                    } else {
                        // fetchLocationSearch is a suspend function, so a coroutine on the IO
                        // dispatcher calls it from the Rx callback. The query is the LatLong's
                        // toString text.
                        CoroutineScope(Dispatchers.IO).launch {
                            fetchLocationSearch(latLong.toString())

                        }
                    }
                }
    }

    suspend fun fetchLocationSearch(query: String) {
        // A null response or body posts nothing and leaves the last value in place. An error posts
        // null.
        val subscription = graphQLManager.getLocationSearchResponse(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: Response? ->
                    if (response != null) {
                        val json = response.body?.string()
                        if (json != null) {
                            val searchResponse = LocationSearchResponse.fromJson(json)
                            getLocationSearchResults().postValue(searchResponse)
                        }
                    }
                }, { e: Throwable? ->
                    getLocationSearchResults().postValue(null)
                })
    }

    /**
     * Works like fetchLocationSearch but parses suggestions and posts them to locationSuggestions.
     */
    suspend fun fetchLocationSuggestions(query: String) {
        val subscription = graphQLManager.getLocationSuggestionResponse(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: Response? ->
                    if (response != null) {
                        val json = response.body?.string()
                        if (json != null) {
                            val suggestionResponse = LocationSuggestionResponse.fromJson(json)
                            getLocationSuggestions().postValue(suggestionResponse)
                        }
                    }
                }, { e: Throwable? ->
                    getLocationSuggestions().postValue(null)
                })
    }

    /**
     * A cached response for the same key is posted first so the UI can show it immediately. The
     * fresh response replaces both the posted value and the cache entry when it arrives.
     */
    suspend fun loadSearchResults(filter: SearchFilter?) {

        val key = filterKey(filter)
        if (searchResponseCache.containsKey(key)) {
            searchResults.postValue(searchResponseCache[key])
        }
        // A missing or zero limit falls back to defaultLimit. For example, a limit of 50 is sent
        // as is, and a limit of 0 becomes 200.
        val limit = if (filter?.limit == null || filter?.limit == 0 ) defaultLimit else filter.limit
        // Open-house bounds are sent as ISO 8601 UTC strings, or as null when unset.
        val openHouseDateMin = filter?.openHouseDateMin?.let { DateUtils.DateToString.getIso8601UtcTimezoneDateStr(it) }
        val openHouseDateMax = filter?.openHouseDateMax?.let { DateUtils.DateToString.getIso8601UtcTimezoneDateStr(it) }
        // Every request starts at offset 0 and uses the mapsearch source, and the literal null
        // arguments are left unset. subscribeOn(io) still applies to the request even though it
        // follows observeOn, and the callbacks run on the main thread.
        val subscription = mapiGateway.searchForSummaryByIds(filter?.location, filter?.postalCode,
                filter?.neighbourhood, filter?.street, filter?.city, filter?.county, filter?.state, filter?.schoolId, filter?.schoolDistrictId,
                filter?.bedsMin, filter?.bedsMax, filter?.bathsMin, filter?.bathsMax, filter?.priceMin, filter?.priceMax,
                filter?.photoCountMin,
                filter?.propertyTypes, null, filter?.propertyFeatures, filter?.ids, filter?.mlsId, null, null, null, null,
                0, limit, searchSource, filter?.mapiSortOrder, filter?.allowsCats, filter?.allowsDogs, filter?.noPetPolicy, filter?.noPetsAllowed,
                filter?.mapiRecentlyAdded, filter?.radius, filter?.points, filter?.propStatus, filter?.isRecentlySold, filter?.recentlyRemovedFromMls, filter?.minimumLotSize?.lotSize,
                filter?.maximumLotSize?.lotSize, filter?.minimumHomeSize?.sqFt, filter?.maximumHomeSize?.sqFt, filter?.minimumHomeAge?.year,
                filter?.maximumHomeAge?.year, filter?.isForeclosure, filter?.isNewConstruction, filter?.isNewHomePlan, filter?.priceReduced,
                filter?.listedDateMinUtcTimeZoneString, openHouseDateMin, openHouseDateMax, filter?.isPending, filter?.isContingent, filter?.isMatterport,
                filter?.hasTour)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ searchResponse: SearchResponse ->
                    searchResponseCache.put(key, searchResponse)
                    getSearchResults().postValue(searchResponse)
                    // The count stream is updated from the fresh response's matching_rows
                    // alongside the results.
                    getMatchingRowsLiveData().postValue(searchResponse.matching_rows)
                }, {e: Throwable? ->
                    getSearchResults().postValue(null)
                    // On failure the results become null and the count becomes 0, while the cache
                    // keeps any older entry for the key.
                    getMatchingRowsLiveData().postValue(0)
                })
    }
}
