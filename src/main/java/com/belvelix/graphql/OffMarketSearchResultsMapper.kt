/*
 * Converts a properties query response into one SearchResponse Observable for an RxJava flatMap,
 * and reports an error stream when the response holds no property search result.
 */
package com.belvelix.graphql

import com.apollographql.apollo.api.Response
import com.belvelix.realtor.queries.GetPropertiesQuery
import com.belvelix.realtor_core.javalib.model.SearchResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object OffMarketSearchResultsMapper : Function<Response<GetPropertiesQuery.Data>, ObservableSource<out SearchResponse>> {
  fun extractOffMarketResults(response: Response<GetPropertiesQuery.Data>): ObservableSource<out SearchResponse> {
    var observable: Observable<SearchResponse>? = null
    response.data?.also {
      // Only property_search gates the conversion; a null data block or a null property_search
      // leaves observable null, so the error below is returned.
      if (it.property_search != null) {
        observable = Observable.just(it.toSearchResponse(true, 0))
      }
    }
    return observable ?: Observable.error(IllegalStateException("No Search Results Returned"))
  }

  override fun apply(t: Response<GetPropertiesQuery.Data>): ObservableSource<out SearchResponse> {
    return extractOffMarketResults(t)
  }
}
