/*
 * Builds a WebViewDeepLinkTarget from a fixed base URL through chained setters. sectionId,
 * strategy and param each change builder state and return the same instance, and build reads that
 * state once. build first checks that the base URL uses HTTPS, that the section ID is not blank
 * and that the base URL has no javascript: text. The chosen NavigationStrategy then decides
 * whether navigation goes into query parameters, a URL fragment, or a script returned for running
 * after the page loads. Every path sends the extra parameters through appendQueryParams, which
 * checks and URL-encodes them.
 */
package com.belvelix.realtor.functional.navigation.deeplink.builders

import java.net.URLEncoder

// --- Builder class ---

class WebViewDeepLinkBuilder(private val baseUrl: String) {
    private var sectionId: String = ""
    private var strategy: NavigationStrategy? = null
    /**
     * Extra query parameters added to every strategy; setting the same key again replaces the
     * earlier value.
     */
    private var additionalParams: MutableMap<String, String> = mutableMapOf()

    fun sectionId(id: String): WebViewDeepLinkBuilder {
        sectionId = id
        return this
    }

    fun strategy(strategy: NavigationStrategy): WebViewDeepLinkBuilder {
        this.strategy = strategy
        return this
    }

    fun param(key: String, value: String): WebViewDeepLinkBuilder {
        additionalParams[key] = value
        return this
    }

    fun build(): WebViewDeepLinkTarget {
        require(baseUrl.startsWith("https://")) { "Base URL must use HTTPS" }
        require(sectionId.isNotBlank()) { "Section ID must not be blank" }
        requireNoJavascriptProtocol(baseUrl, "Base URL")

        val url: String
        val postLoadScript: String?

        when (val strat = strategy) {
            is NavigationStrategy.UrlParam -> {
                // On a shared key the builder-level parameter wins, because the right-hand map of
                // plus takes priority: strategy params a=1 with param("a", "2") give a=2.
                val merged = strat.params + additionalParams
                url = appendQueryParams(baseUrl, merged)
                postLoadScript = null
            }
            is NavigationStrategy.UrlFragment -> {
                require(strat.fragment.isNotBlank()) { "Fragment must not be blank" }
                requireNoJavascriptProtocol(strat.fragment, "Fragment")
                val withParams = appendQueryParams(baseUrl, additionalParams)
                url = "$withParams#${encodeParam(strat.fragment)}"
                postLoadScript = null
            }
            is NavigationStrategy.JsInjection -> {
                require(strat.script.isNotBlank()) { "JS script must not be blank" }
                url = appendQueryParams(baseUrl, additionalParams)
                postLoadScript = strat.script
            }
            // With no strategy set, the URL carries only the extra parameters and no script is
            // returned.
            null -> {
                url = appendQueryParams(baseUrl, additionalParams)
                postLoadScript = null
            }
        }

        return WebViewDeepLinkTarget(
            url = url,
            sectionId = sectionId,
            postLoadScript = postLoadScript,
        )
    }

    private fun appendQueryParams(url: String, params: Map<String, String>): String {
        // An empty map skips validation and returns the URL unchanged, so no stray ? is appended.
        if (params.isEmpty()) return url
        validateParams(params)
        val encoded = params.entries.joinToString("&") { (k, v) ->
            "${encodeParam(k)}=${encodeParam(v)}"
        }
        // A base URL that already has a query gets & instead, so ...?x=1 plus dt=android becomes
        // ...?x=1&dt=android.
        val separator = if (url.contains("?")) "&" else "?"
        return "$url$separator$encoded"
    }

    private fun encodeParam(value: String): String =
        URLEncoder.encode(value, Charsets.UTF_8.name())

    private fun requireNoJavascriptProtocol(value: String, fieldName: String) {
        // The match ignores case and looks anywhere in the value, so "JavaScript:" in the middle
        // of a string also fails.
        require(!value.contains("javascript:", ignoreCase = true)) {
            "$fieldName must not contain javascript: protocol"
        }
    }

    private fun validateParams(params: Map<String, String>) {
        for ((key, value) in params) {
            requireNoJavascriptProtocol(key, "Parameter key")
            requireNoJavascriptProtocol(value, "Parameter value")
        }
    }
}
