/*
 * Suspending check-and-set contract for a one-time preload flag.
 */
package com.belvelix.realtor.kasada.internal

interface KasadaPreloadRepository {
    suspend fun isAlreadyPreloaded(): Boolean
    suspend fun markPreloaded()
}
