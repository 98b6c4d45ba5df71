package com.obdato.functional.agent.presentation.utils

object RmnWebViewUrlValidator {

    /**
     * Builds a secure tour URL from base URL, tour ID, and optional query parameters
     */
    fun buildTourUrl(baseUrl: String, tourId: String, queryParams: String): String {
        // Validate base URL is secure
        if (!baseUrl.startsWith("https://")) {
            throw IllegalArgumentException("URL must use HTTPS")
        }

        // Validate tour ID is not empty
        if (tourId.isBlank()) {
            throw IllegalArgumentException("Tour ID cannot be empty")
        }

        val cleanTourId = tourId.trim()

        // Build the complete URL
        val fullUrl = buildString {
            append(baseUrl)
            if (!baseUrl.endsWith("/")) {
                append("/")
            }
            append(cleanTourId)

            if (queryParams.isNotEmpty()) {
                // Query "a=1" gains a leading "?"; "?a=1" is kept as is.
                if (!queryParams.startsWith("?")) {
                    append("?")
                }
                append(queryParams)
            }
        }

        return fullUrl
    }
}
