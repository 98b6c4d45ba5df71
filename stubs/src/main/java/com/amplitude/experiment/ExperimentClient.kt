/*
 * Stand-in for the experiment SDK's client (the SDK is not served by any registry): the members
 * the app calls.
 */
package com.amplitude.experiment

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

interface ExperimentClient {
    fun variant(key: String): Variant
    fun exposure(key: String)
    fun fetch(user: ExperimentUser?): Future<ExperimentClient>
}

/** Keeps the last user fetched for and the variants set in the config; no network. */
internal class LocalExperimentClient(private val config: ExperimentConfig) : ExperimentClient {
    private val variants = HashMap<String, Variant>(config.initialVariants)
    private val exposed = LinkedHashSet<String>()
    var user: ExperimentUser? = null
        private set

    override fun variant(key: String): Variant = synchronized(this) { variants[key] } ?: Variant()

    override fun exposure(key: String) {
        synchronized(this) { exposed.add(key) }
    }

    override fun fetch(user: ExperimentUser?): Future<ExperimentClient> {
        this.user = user
        return CompletableFuture.completedFuture(this)
    }
}
