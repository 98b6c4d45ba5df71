/*
 * Extracts the related_homes object from a similar-homes query response as a one-item Observable,
 * so the mapper can be used as an RxJava flatMap function; apply only delegates.
 */
package com.belvelix.graphql

import com.apollographql.apollo.api.Response
import com.belvelix.realtor.queries.GetSimilarHomesQuery
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object RelatedHomesMapper : Function<Response<GetSimilarHomesQuery.Data>, ObservableSource<out GetSimilarHomesQuery.Related_homes>> {
  fun extractRelatedHomes(response: Response<GetSimilarHomesQuery.Data>): ObservableSource<out GetSimilarHomesQuery.Related_homes> {
    var observable: Observable<GetSimilarHomesQuery.Related_homes>? = null
    // A null at data, home or related_homes leaves observable null and yields the error stream
    // below.
    response.data?.home?.related_homes?.also {
      observable = Observable.just(it)
    }
    return observable ?: Observable.error(IllegalStateException("No Similar Homes Found"))
  }

  override fun apply(t: Response<GetSimilarHomesQuery.Data>): ObservableSource<out GetSimilarHomesQuery.Related_homes> {
    return extractRelatedHomes(t)
  }
}
