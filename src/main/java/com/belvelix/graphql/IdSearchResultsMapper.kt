/*
 * Maps a properties-by-id query response to a single SearchResponse for use as an RxJava flatMap
 * function, and emits an error Observable when nothing usable came back.
 */
package com.belvelix.graphql

import com.apollographql.apollo.api.Response
import com.belvelix.realtor.queries.GetPropertiesByIdQuery
import com.belvelix.realtor_core.javalib.model.SearchResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object IdSearchResultsMapper : Function<Response<GetPropertiesByIdQuery.Data>, ObservableSource<out SearchResponse>> {
  fun extractIdSearchResults(response: Response<GetPropertiesByIdQuery.Data>): ObservableSource<out SearchResponse> {
    var observable: Observable<SearchResponse>? = null
    response.data?.also {
      // Only forSale is checked; when it is null, or data itself is null, observable stays null
      // and the error at the return is used.
      if (it.forSale != null) {
        observable = Observable.just(it.toSearchResponseById(0))
      }
    }
    return observable ?: Observable.error(IllegalStateException("No Search Results Returned"))
  }

  override fun apply(t: Response<GetPropertiesByIdQuery.Data>): ObservableSource<out SearchResponse> {
    return extractIdSearchResults(t)
  }
}
