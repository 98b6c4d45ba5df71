package com.torsazo.sdk.internal

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job

/**
 * Runs [block] for [key] unless a job for [key] is already registered in the cache.
 * The running job is registered while [block] runs and removed once it has finished.
 */
internal suspend fun CachedFetcher.cachedFetchCoroutine(key: String, block: suspend () -> List<*>) {
    coroutineScope {
        // A second call for a key already running returns immediately, without awaiting that job.
        if (cache.containsJob(key)) return@coroutineScope
        val deferred = async { blockRunnerCoroutine(block) }
        cache.putPendingJob(key, deferred.job)
        deferred.await()
        // Skipped if block throws.
        cache.removePendingJob(key)
    }
}
