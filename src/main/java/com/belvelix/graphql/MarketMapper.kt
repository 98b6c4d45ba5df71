/*
 * Reads the market object nested under loan_analysis in a mortgage-rate query response and emits
 * it as a one-item Observable, for use as an RxJava flatMap function.
 */
package com.belvelix.graphql

import com.apollographql.apollo.api.Response
import com.belvelix.realtor.queries.GetMortgageRateQuery
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object MarketMapper : Function<Response<GetMortgageRateQuery.Data>, ObservableSource<out GetMortgageRateQuery.Market>> {
  fun extractMarket(response: Response<GetMortgageRateQuery.Data>): ObservableSource<out GetMortgageRateQuery.Market> {
      // A null at any of data, loan_analysis or market produces the same error stream.
      return response.data?.loan_analysis?.market?.let { Observable.just(it) } ?: Observable.error(IllegalStateException("Mortgage rate query is failed"))
  }

  override fun apply(t: Response<GetMortgageRateQuery.Data>): ObservableSource<out GetMortgageRateQuery.Market> {
    return extractMarket(t)
  }
}
