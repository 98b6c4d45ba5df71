/*
 * Domain fetch result; Success stores data as Any?, so callers must cast it.
 */
package com.obdato.functional.ads.domain.model

sealed class AdFetchResult<out T> {
    data class Success<out T : Any?>(val data: Any?) : AdFetchResult<T>()
}
