/*
 * Holds two key-to-job maps, one for running and one for pending jobs, with every access made
 * under one mutex; containsJob finds a key in either map.
 */
package com.torsazo.sdk.internal

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class JobRegistry {

    private val mutex = Mutex()
    private val jobs = ConcurrentHashMap<String, Job>()
    private val pendingJobs = ConcurrentHashMap<String, Job>()

    suspend fun putJob(key: String, job: Job) {
        mutex.withLock {
            jobs[key] = job
        }
    }

    suspend fun putPendingJob(key: String, job: Job) {
        mutex.withLock {
            pendingJobs[key] = job
        }
    }

    suspend fun removePendingJob(key: String): Job? {
        return mutex.withLock {
            pendingJobs.remove(key)
        }
    }


    /**
     * Returns the live map, not a copy, so the caller's later reads and changes happen outside the
     * mutex.
     */
    suspend fun getJobs(): ConcurrentHashMap<String, Job> {
        return mutex.withLock {
            jobs
        }
    }


    suspend fun removeJob(key: String): Job? {
        return mutex.withLock {
            jobs.remove(key)
        }
    }

    suspend fun containsJob(key: String): Boolean {
        return mutex.withLock {
            jobs.containsKey(key) || pendingJobs.containsKey(key)
        }
    }


}
