/*
 * Fetches school search results from the gateway for a single point or a four-corner polygon and
 * turns point results into a collection split into catchment and non-catchment schools. Both fetch
 * methods share one LRU cache of responses keyed by SearchKey. A one-point key built by either
 * method is equal, so each method can serve the other's cached entries. fetchSchoolCollection
 * checks the cache, otherwise blocks on fetchSchoolSearchResponse, stores the response and passes
 * it through ProcessSchoolResults with criteria built from the same point. All gateway work runs
 * synchronously inside Observable.create, blocking the subscribing thread.
 */
package com.belvelix.realtor_core.javalib.schools

import com.google.gson.internal.`$Gson$Preconditions`
import com.belvelix.realtor_core.javalib.LruCache
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.PolygonUtils
import com.belvelix.realtor_core.javalib.model.responses.School
import com.belvelix.realtor_core.javalib.model.responses.SchoolDistrict
import com.belvelix.realtor_core.javalib.model.responses.SchoolSearchResponse
import com.belvelix.realtor_core.javalib.schools.SchoolSearchResults.ResultSet
import com.belvelix.realtor_core.javalib.schools.SchoolSearchResults.SchoolCollection
import com.belvelix.realtor_core.javalib.utils.LatLngUtil
import com.belvelix.realtor_core.network.gateways.IAwsMapiGateway
import rx.Emitter
import rx.Observable
import rx.functions.Func1

class MAPISchoolsManager(mGateway: IAwsMapiGateway) {
    /**
     * Shared by both fetch methods and written only after a gateway call returns a response, so
     * failed or empty searches are never cached.
     */
    private val responseCache: MutableMap<SearchKey, SchoolSearchResponse> = LruCache(100)
    val gateway: IAwsMapiGateway

    init {
        // Rejects a null gateway with an exception before it is stored.
        `$Gson$Preconditions`.checkNotNull(mGateway)
        gateway = mGateway
    }

    /**
     * Reads exactly the first four points, so fewer than four throws IndexOutOfBoundsException and
     * any extra points are ignored; the text format of each point comes from LatLong.toString. It
     * is only reached after LatLngUtil.isValidBounds has passed.
     */
    private fun formatPolygon(list: List<LatLong>): String {
        return "(" +
                list[0].toString() + "," +
                list[1].toString() + "," +
                list[2].toString() + "," +
                list[3].toString() + ")"
    }

    /**
     * Emits exactly one value and completes, or fails through onError; the value is null only when
     * the cache holds a null response for this point.
     */
    fun fetchSchoolCollection(latLong: LatLong): Observable<SchoolCollection?> {
        return Observable.create({ emitter: Emitter<SchoolCollection?> ->
            val criteria =
                SchoolSearchCriteria()
            criteria.setLatLong(latLong)
            // A one-point polygon makes fetchSchoolSearchResponse take its latitude/longitude
            // branch instead of the bounds branch.
            val ppp: MutableList<LatLong> = ArrayList()
            ppp.add(latLong)
            criteria.setSearchPolygon(ppp)

            // Equal to SearchKey(listOf(latLong)), so a hit here may be an entry written by
            // fetchSchoolSearchResponse for the same point.
            val key = SearchKey(latLong)
            if (responseCache.containsKey(key)) {
                val resp = responseCache[key]
                emitter.onNext(
                    if (resp != null) ProcessSchoolResults(criteria).call(
                        resp
                    ) else null
                )
                emitter.onCompleted()
                return@create
            }
            try {
                val gettedPoly: List<LatLong>
                // Yields a list holding the same single point, so the gateway call below takes the
                // one-point branch.
                gettedPoly = Observable.from(ppp).toList().toBlocking().first()
                // Blocks until the gateway answers. The one-point branch always emits or errors,
                // so first() receives a value rather than throwing for an empty stream.
                val response = fetchSchoolSearchResponse(gettedPoly).toBlocking().first()
                // fetchSchoolSearchResponse has already cached this response under an equal key;
                // this write simply replaces it with the same object.
                responseCache[key] = response
                emitter.onNext(ProcessSchoolResults(criteria).call(response))
                emitter.onCompleted()
                return@create
            } catch (e: Exception) {
                // The error is logged and forwarded to the subscriber; no cache entry is written,
                // so the next call retries the gateway.
                e.printStackTrace()
                emitter.onError(e)
            }
        }, Emitter.BackpressureMode.BUFFER)
    }

    /**
     * One point searches by latitude and longitude. More points are sent as bounds only when
     * isValidBounds passes; otherwise the stream completes without emitting.
     */
    fun fetchSchoolSearchResponse(poly: List<LatLong>): Observable<SchoolSearchResponse> {
        // Each subscription repeats the cache check and, on a miss, the blocking gateway call.
        return Observable.create(
            { schoolSearchResponseEmitter ->
                val key =
                    SearchKey(poly)
                // A cache hit needs no validity check, because only responses from a successful
                // one-point or valid-bounds search are ever stored.
                if (responseCache.containsKey(key)) {
                    schoolSearchResponseEmitter.onNext(responseCache[key])
                    schoolSearchResponseEmitter.onCompleted()
                    return@create
                }
                try {
                    // A single point is sent as latitude and longitude rather than as bounds; the
                    // response is cached before it is emitted.
                    if (poly.size == 1) {
                        val response = gateway.schoolSearchByLatLng(
                            poly[0].latitude,
                            poly[0].longitude
                        ).toBlocking().first()
                        responseCache[key] = response
                        schoolSearchResponseEmitter.onNext(response)
                        schoolSearchResponseEmitter.onCompleted()
                    } else if (LatLngUtil.isValidBounds(poly)) {
                        // Produces "(p0,p1,p2,p3)" from the first four points.
                        val bounds =
                            formatPolygon(poly)
                        val response = gateway.schoolSearchByBounds(bounds).toBlocking().first()
                        schoolSearchResponseEmitter.onNext(response)
                        schoolSearchResponseEmitter.onCompleted()
                        // Unlike the one-point branch, the cache is written after the emit and
                        // completion calls.
                        responseCache[key] = response
                    } else {
                        // Invalid bounds are not cached, so every later call with the same points
                        // repeats the validity check; a blocking first() on this stream would
                        // throw NoSuchElementException.
                        schoolSearchResponseEmitter.onCompleted()
                    }
                } catch (e: Exception) {
                    // Gateway failures and index errors from formatPolygon both reach the
                    // subscriber here.
                    schoolSearchResponseEmitter.onError(e)
                }
            },
            Emitter.BackpressureMode.BUFFER
        )
    }

    /**
     * Cache key: a single point is keyed by the point itself, a polygon by a copy of the list.
     */
    private class SearchKey {
        /**
         * Holds either a single LatLong or an ArrayList of them, so equality and hashing depend on
         * LatLong.equals and LatLong.hashCode.
         */
        private val value: Any

        constructor(polygon: List<LatLong>) {
            // A one-point list is keyed by that point itself. It therefore equals
            // SearchKey(LatLong) for the same point, so both fetch methods read and write each
            // other's cache entries.
            // List.hashCode depends on element order, so the same polygon listed from another
            // starting vertex gives a different key.
            value = if (polygon.size == 1) polygon[0] else ArrayList(polygon)
        }

        constructor(latLong: LatLong) {
            value = latLong
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            // Exact class comparison; a subclass instance never equals a SearchKey.
            if (other == null || other.javaClass != SearchKey::class.java) {
                return false
            }

            val otherSearchKey = other as SearchKey

            return value == otherSearchKey.value
        }

        /**
         * Uses the same value as equals, so equal keys always hash alike in the cache.
         */
        override fun hashCode(): Int {
            return value.hashCode()
        }
    }

    /**
     * Converts SchoolSearchResponse object into SchoolCollection.
     */
    inner class ProcessSchoolResults(mSchoolSearchCriteria: SchoolSearchCriteria) :
        Func1<SchoolSearchResponse, SchoolCollection> {
        /**
         * Its latLong is the point tested against each school's catchment polygons; when it is
         * null no school counts as catchment.
         */
        private val criteria: SchoolSearchCriteria = mSchoolSearchCriteria

        private fun extractDistricts(response: SchoolSearchResponse): List<SchoolDistrict> {
            // The identity map only copies the districts into a new list; the order of the
            // response is kept.
            return Observable.from(response.districts)
                .map<SchoolDistrict> { district -> district }.toList().toBlocking().first()
        }

        /**
         * Builds a fresh SchoolSearchResults, fills its school collection and returns only that
         * collection, with the criteria attached to the wrapper.
         */
        override fun call(schoolSearchResponse: SchoolSearchResponse): SchoolCollection {
            val result = SchoolSearchResults()
            val schools: List<School?> = schoolSearchResponse.schools

            val districts = extractDistricts(schoolSearchResponse)

            // A school is catchment when it has a catchment and at least one of its polygons
            // contains the criteria point; the loop stops at the first match. A null entry in the
            // schools list throws NullPointerException from the !! check. Example: for schools A,
            // whose polygon contains the point, and B, with no catchment, this yields [A].
            val catchmentSchools: List<School> = Observable.from(schools)
                .filter { school ->
                    if (school!!.doesSchoolHaveCatchment() && criteria.latLong != null) {
                        for (polygon in school.polygons) {
                            if (PolygonUtils.contains(polygon, criteria.latLong)) {
                                return@filter true
                            }
                        }
                    }
                    false
                }.toList().toBlocking().first()
            // Every school not found in the catchment list by equals, in the original order; in
            // the example above this is [B]. Each check scans the catchment list, so the cost
            // grows with the product of the two sizes.
            val nonCatchmentSchools: List<School> =
                Observable.from(schools).filter { school -> !catchmentSchools.contains(school) }.toList()
                    .toBlocking().first()
            result.schoolCollection.setCatchmentSchools(ResultSet(catchmentSchools))
            result.schoolCollection.setNonCatchmentSchools(ResultSet(nonCatchmentSchools))
            // Every district from the response is stored as a catchment district, with no
            // containment test.
            result.schoolCollection.setCatchmentDistricts(ResultSet(districts))
            result.setSchoolSearchCriteria(criteria)
            return result.schoolCollection
        }
    }
}
