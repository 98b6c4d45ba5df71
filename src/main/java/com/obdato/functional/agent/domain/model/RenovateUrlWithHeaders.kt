package com.obdato.functional.agent.domain.model

/**
 * Domain model representing a Renovate URL and its headers.
 */
data class RenovateUrlWithHeaders(
    val url: String,
    val headers: Map<String, String>
)
