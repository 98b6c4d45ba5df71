package com.obdato.functional.agent.domain.model

import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Thread-safe holder for storing RMN WebView URLs.
 */
@Singleton
class RmnWebViewUrlHolder @Inject constructor() {
    /**
     * Holds at most one URL; a later store replaces it, and clear makes get return null.
     */
    private val url = AtomicReference<String?>(null)

    /**
     * Stores a URL.
     */
    fun store(url: String) {
        this.url.set(url)
    }

    /**
     * Retrieves the stored URL synchronously.
     * Returns null if no URL is stored.
     */
    fun get(): String? = url.get()

    /**
     * Clears the stored URL.
     */
    fun clear() {
        url.set(null)
    }
}
