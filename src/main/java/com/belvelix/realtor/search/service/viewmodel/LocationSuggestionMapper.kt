/*
 * Turns a location suggestion HTTP response into an Observable that emits one pair of lists. The
 * first list holds search criteria built from each suggestion that has an area type, and the
 * second holds those suggestions.
 */
package com.belvelix.realtor.search.service.viewmodel

import com.belvelix.realtor.search.criteria.LocationSearchCriteria
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestionResponse
import kotlin.Pair
import okhttp3.Response
import rx.Observable
import rx.functions.Func1

object LocationSuggestionMapper : Func1<Response?, Observable<out Pair<List<LocationSearchCriteria>, List<LocationSuggestion>>>> {
    override fun call(response: Response?): Observable<out Pair<List<LocationSearchCriteria>, List<LocationSuggestion>>> {
        try {
            val criteriaList = mutableListOf<LocationSearchCriteria>()
            val suggestionList = mutableListOf<LocationSuggestion>()

            // A null response, a null body or an empty hits list ends with both lists empty. The
            // body is read whole as one string, which uses up the body.
            response?.body?.string()?.let {
                val locationsResponse = LocationSuggestionResponse.fromJson(it)
                if (locationsResponse?.hits != null) {
                    for (s in locationsResponse.hits) {
                        // Only suggestions with an area type can be turned into search criteria
                        if (s.areaType != null) {
                            val locationSearchCriteria = LocationSearchCriteria()
                            locationSearchCriteria.applyParsedLocation(s)
                            criteriaList.add(locationSearchCriteria)
                            suggestionList.add(s)
                        }
                    }
                }
            }
            // The two lists stay aligned by index: criteria at index i was built from the
            // suggestion at index i.
            return Observable.just(Pair(criteriaList, suggestionList))
        } catch (e: Throwable) {
            // Any exception, including one raised while reading the body or parsing it, is emitted
            // as an error instead of being thrown from call.
            return Observable.error(e)
        }
    }

}
