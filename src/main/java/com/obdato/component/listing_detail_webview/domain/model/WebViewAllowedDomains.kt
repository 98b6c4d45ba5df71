package com.obdato.component.listing_detail_webview.domain.model

import kotlin.text.Regex

/**
 * Domain constants for WebView origin and host verification.
 */
object WebViewAllowedDomains {
    /**
     * Exact-match allowed origins. 8 entries.
     */
    val allowedOrigins: Set<String> = setOf(
        "https://homes.example",
        "https://www.homes.example",
        "https://alpha.homes.example",
        "https://beta.homes.example",
        "https://qa.homes.example",
        "https://dev.homes.example",
        "https://homes.relocate.example",
        "https://*.cicd-prod.cloudhost.example"
    )

    /** Hosts of the relocation site. */
    val movingDomains: Set<String> = setOf("homes.relocate.example")

    /**
     * Exact-match allowed hosts.
     */
    val allowedHosts: Set<String> = setOf(
        "homes.example",
        "www.homes.example",
        "alpha.homes.example",
        "beta.homes.example",
        "qa.homes.example",
        "dev.homes.example",
        "homes.relocate.example"
    )

    /**
     * CI/CD dynamic-origin regex for mfe-runner and rdc-web-island subdomains.
     */
    val cicdHostPattern = Regex(
        "^(mfe-runner-\\d+|rdc-web-island[a-z\\d-]+)\\.cicd-prod\\.cloudhost\\.example$"
    )
}
