/*
 * Pulls the loan_mortgage object out of a mortgage-calculation query response and wraps it in a
 * one-item Observable for an RxJava flatMap; apply just delegates.
 */
package com.belvelix.graphql

import com.apollographql.apollo.api.Response
import com.belvelix.realtor.queries.GetMortgageCalculationQuery
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object LoanMortgageMapper : Function<Response<GetMortgageCalculationQuery.Data>, ObservableSource<out GetMortgageCalculationQuery.Loan_mortgage>> {
  fun extractLoanMortgage(response: Response<GetMortgageCalculationQuery.Data>): ObservableSource<out GetMortgageCalculationQuery.Loan_mortgage> {
      // The ?. chain treats a null data block and a null loan_mortgage the same way, so
      // subscribers get one error and cannot tell the two cases apart.
      return response.data?.loan_mortgage?.let { Observable.just(it) } ?: Observable.error(IllegalStateException("Mortgage calculation query is failed"))
  }

  override fun apply(t: Response<GetMortgageCalculationQuery.Data>): ObservableSource<out GetMortgageCalculationQuery.Loan_mortgage> {
    return extractLoanMortgage(t)
  }
}
