/*
 * Defines the closed set of states a property search can report: starting or rerunning a search,
 * results and paging, count, id and off-market searches, expansion, failure, out-of-bounds checks
 * and school selection. Each state carries only the data its consumer needs, and the singleton
 * objects carry none. Because the class is sealed, a `when` over it can be exhaustive without an
 * else branch.
 */
package com.belvelix.realtor.search.state

import com.google.android.gms.maps.model.LatLngBounds
import com.belvelix.realtor.search.api.SearchApiResult
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria
import com.belvelix.realtor.search.error.SearchApiThrowableError
import com.belvelix.realtor.search.results.SearchResults
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.javalib.model.domain.schools.ISchoolInfo
import com.belvelix.realtor_core.javalib.model.requests.GetPropertiesQueryLog
import com.belvelix.realtor_core.javalib.model.responses.LatLongGeometry
import kotlin.reflect.KClass

sealed class SearchState {
    data class RunSearch(val searchCriteria: AbstractSearchCriteria) :
        SearchState()

    object AfterReverseGeocode : SearchState()

    object BeforeSearch : SearchState()

    data class OnAboutToRunAnotherSearch(val searchCriteria: AbstractSearchCriteria) :
        SearchState()

    /**
     * The list is mutable, so whoever holds this state can change its contents after it is sent,
     * and data-class equality compares the contents as they are at that moment.
     */
    data class OnExpandSearchResults(
        val expandSearchResults: MutableList<RealtyEntity>,
        val isZeroResultsExpandSearch: Boolean,
        val expandSearchRadius: Int,
        val searchBoundary: LatLongGeometry?,
    ) :
        SearchState()

    /**
     * Source defaults to null, so a failure can be reported with only the search id and query log.
     */
    data class OnFailure(
        val searchGuid: String,
        val queryInfo: GetPropertiesQueryLog,
        val source: SearchApiThrowableError? = null,
    ) : SearchState()

    /**
     * Has the same fields as OnIdSearchComplete, but as a separate class a `when` can tell the two
     * apart.
     */
    data class OnGetSearchCountComplete(
        val resultList: List<RealtyEntity>,
        val total: Int,
        val timestamp: Long?,
        val boundary: LatLongGeometry?,
    ) : SearchState()

    data class OnIdSearchComplete(
        val resultList: List<RealtyEntity>,
        val total: Int,
        val timestamp: Long?,
        val boundary: LatLongGeometry?,
    ) : SearchState()

    data class OnOffMarketSearchComplete(
        val latLngBounds: LatLngBounds,
        val properties: List<RealtyEntity>
    ) : SearchState()

    /**
     * Both fields are nullable, so consumers must handle a page state with no criteria or no
     * results.
     */
    data class OnPageResults(val searchCriteria: AbstractSearchCriteria?, val searchResults: SearchResults?) : SearchState()

    data class OnSearchResults(val searchCriteria: AbstractSearchCriteria?, val searchResults: SearchResults?) : SearchState()

    object SearchNotExpandable : SearchState()

    data class SearchOutOfBoundsState(val isSearchOutOfBounds: Boolean) : SearchState()

    data class SetSearchedSchool(val schoolInfo: ISchoolInfo?) : SearchState()

    /**
     * Holds the expected result class and the class actually received as KClass values, not
     * instances.
     */
    data class UnexpectedResult(
        val expectedClass: KClass<out SearchApiResult>,
        val actualClass: KClass<out Any>,
    ) :
        SearchState()
}
