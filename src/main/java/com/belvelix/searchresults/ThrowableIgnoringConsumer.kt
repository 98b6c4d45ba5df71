/*
 * A Consumer that accepts every throwable and does nothing with it.
 */
package com.belvelix.searchresults

import io.reactivex.rxjava3.functions.Consumer

/**
 * Used as an error handler, any throwable passed here is dropped.
 */
private object ThrowableIgnoringConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) = Unit
}
