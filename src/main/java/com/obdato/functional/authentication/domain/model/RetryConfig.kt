package com.obdato.functional.authentication.domain.model

/**
 * Configuration for retry logic with exponential backoff
 */
data class RetryConfig(
    val maxAttempts: Int = 3,
    val initialDelayMs: Long = 200,
    val multiplier: Double = 2.0,
) {
    /**
     * Left empty so that presets can be declared as extensions on RetryConfig.Companion.
     */
    companion object
}
