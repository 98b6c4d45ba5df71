/*
 * Loads one tile for the current viewport: tiles outside the visible set are skipped, requests
 * cached for tiles no longer visible are cancelled and dropped, then the fetch runs as a job
 * tracked in the shared request cache.
 */
package com.torsazo.sdk.internal

import com.google.android.gms.maps.model.Tile

import java.util.Objects
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.job

internal class TileViewportLoader(
    private val visibleKeys: Set<String>,
    private val tileKey: String,
    private val tileStore: TileRequestStore,
    private val fetchBlock: suspend () -> Tile?
){
    @JvmName("load")
    suspend fun CoroutineScope.tilePortViewportLoader(): Tile? {
        // A tile outside the visible set is never fetched; the caller gets null.
        if (!visibleKeys.contains(tileKey)) {
            Objects.toString(visibleKeys)
            return null
        }
        val cache = tileStore.cache
        // Requests for tiles that left the viewport are cancelled and dropped
        val obsoleteJobs: Map<String, Job> =
            cache.jobs().filterKeys { !visibleKeys.contains(it) }
        obsoleteJobs.forEach { (key, job) ->
            job.cancel(CancellationException("$key request cancelled due to stale view port tile"))
            cache.removeJob(key)
        }
        val job = async { fetchBlock() }
        // Registering the job lets a later call with another viewport cancel this fetch.
        cache.putJob(tileKey, job.job)
        val tile = job.await()
        cache.removeJob(tileKey)
        return tile
    }

}
