/*
 * A shared RxJava error consumer whose accept does nothing with the throwable it receives.
 */
package com.belvelix.realtor.search.results.ui

import io.reactivex.rxjava3.functions.Consumer

object DoSearchErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
    }
}
