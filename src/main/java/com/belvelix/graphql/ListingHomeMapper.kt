/*
 * Extracts the home object from a listing-detail query response as a one-item Observable, so the
 * mapper can sit in an RxJava flatMap chain; apply only forwards to the extractor.
 */
package com.belvelix.graphql

import com.apollographql.apollo.api.Response
import com.belvelix.realtor.GetListingDetailQuery
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object ListingHomeMapper : Function<Response<GetListingDetailQuery.Data>, ObservableSource<out GetListingDetailQuery.Home>> {
  fun extractListingHome(response: Response<GetListingDetailQuery.Data>): ObservableSource<out GetListingDetailQuery.Home> {
    var observable: Observable<GetListingDetailQuery.Home>? = null
    // A null data block or a null home both leave observable null, which yields the error stream
    // below.
    response.data?.home()?.also {
      observable = Observable.just(it)
    }
    return observable ?: Observable.error(IllegalStateException("No Listing Results Returned"))
  }

  override fun apply(t: Response<GetListingDetailQuery.Data>): ObservableSource<out GetListingDetailQuery.Home> {
    return extractListingHome(t)
  }
}
