/*
 * Converts a schools query response into a SchoolSearchResponse wrapped in a one-item Observable,
 * for use as an RxJava flatMap function, and returns an error stream when no school data came
 * back.
 */
package com.belvelix.graphql

import com.apollographql.apollo.api.Response
import com.belvelix.realtor.queries.GetSchoolsQuery
import com.belvelix.realtor_core.javalib.model.responses.SchoolSearchResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object SchoolSearchResultsMapper : Function<Response<GetSchoolsQuery.Data>, ObservableSource<out SchoolSearchResponse>> {
  fun extractSchoolSearchResults(response: Response<GetSchoolsQuery.Data>): ObservableSource<out SchoolSearchResponse> {
    var observable: Observable<SchoolSearchResponse>? = null
    response.data?.also {
      // The nested schools field is checked at both levels, so a missing outer object or a missing
      // inner field both fall through to the error.
      if (it.schools?.schools != null) {
        observable = Observable.just(toSchoolSearchResponse(it))
      }
    }
    return observable ?: Observable.error(IllegalStateException("No Search Results Returned"))
  }

  override fun apply(t: Response<GetSchoolsQuery.Data>): ObservableSource<out SchoolSearchResponse> {
    return extractSchoolSearchResults(t)
  }
}
