/*
 * Exposes a companion entry point that passes an Apollo call and a scheduler, by default the
 * RxJava io scheduler, to the call's own a.
 */
package com.apollographql.apollo3.rx3

import com.apollographql.apollo3.ApolloCall
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

abstract class Rx3Apollo {
  companion object {
    fun a(
        call: ApolloCall<*>,
        scheduler: Scheduler = Schedulers.io(),
    ) = call.a(scheduler)
  }
}
