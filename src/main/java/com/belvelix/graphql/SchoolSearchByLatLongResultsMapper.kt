/*
 * Builds a SchoolSearchResponse from a schools query response and emits it as a one-item
 * Observable for an RxJava flatMap; the body matches SchoolSearchResultsMapper, which takes the
 * same query type.
 */
package com.belvelix.graphql

import com.apollographql.apollo.api.Response
import com.belvelix.realtor.queries.GetSchoolsQuery
import com.belvelix.realtor_core.javalib.model.responses.SchoolSearchResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object SchoolSearchByLatLongResultsMapper : Function<Response<GetSchoolsQuery.Data>, ObservableSource<out SchoolSearchResponse>> {
  fun extractSchoolSearchByLatLongResults(response: Response<GetSchoolsQuery.Data>): ObservableSource<out SchoolSearchResponse> {
    var observable: Observable<SchoolSearchResponse>? = null
    response.data?.also {
      // Both the outer schools object and its schools field must be non-null before
      // toSchoolSearchResponse is called; otherwise the error stream is returned.
      if (it.schools?.schools != null) {
        observable = Observable.just(toSchoolSearchResponse(it))
      }
    }
    return observable ?: Observable.error(IllegalStateException("No Search Results Returned"))
  }

  override fun apply(t: Response<GetSchoolsQuery.Data>): ObservableSource<out SchoolSearchResponse> {
    return extractSchoolSearchByLatLongResults(t)
  }
}
