/*
 * Result wrapper for ad fetches; Success, its only variant, holds data typed Any?.
 */
package com.obdato.functional.ads.data.model

sealed class AdFetchResult<T>{
    data class Success<T>(val data: Any?): AdFetchResult<T>()
}
