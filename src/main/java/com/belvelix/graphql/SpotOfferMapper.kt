/*
 * Passes the whole data block of a spot-offer query response through as a one-item Observable for
 * an RxJava flatMap, without reading any of its fields.
 */
package com.belvelix.graphql

import com.apollographql.apollo.api.Response
import com.belvelix.realtor.queries.GetSpotOfferQuery
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object SpotOfferMapper : Function<Response<GetSpotOfferQuery.Data>, ObservableSource<out GetSpotOfferQuery.Data>> {
  fun extractSpotOffer(response: Response<GetSpotOfferQuery.Data>): ObservableSource<out GetSpotOfferQuery.Data> {
    // Only a null data block triggers the error stream.
    return response.data?.let { Observable.just(it) } ?: Observable.error(IllegalStateException("Spot offer query is failed"))
  }

  override fun apply(t: Response<GetSpotOfferQuery.Data>): ObservableSource<out GetSpotOfferQuery.Data> {
    return extractSpotOffer(t)
  }
}
