package com.belvelix.realtor.kasada

/**
 * Public contract for triggering the Kasada WebView preload.
 */
interface KasadaPreloader {
    /**
     * Non-suspending, so callers need no coroutine scope to trigger it.
     */
    fun preload()
}
