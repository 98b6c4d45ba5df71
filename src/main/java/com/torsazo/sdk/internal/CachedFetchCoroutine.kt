package com.torsazo.sdk.internal

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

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
        try {
            deferred.await()
        } finally {
            // Also runs if block throws, which cancels this scope, so the removal must not be cancelled.
            withContext(NonCancellable) { cache.removePendingJob(key) }
        }
    }
}
