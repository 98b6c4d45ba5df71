/*
 * Adds a Flow operator that hands an upstream CancellationException to a suspend action before
 * letting it propagate.
 */
package com.obdato.functional.search_business.domain

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

fun <T> Flow<T>.doOnCancel(action: suspend (CancellationException) -> Unit): Flow<T> = catch { e ->
    if (e is CancellationException) {
        action(e)
        throw e // rethrow to propagate the cancellation
    }
}
