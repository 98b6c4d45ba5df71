package com.obdato.functional.agent.data.service

import kotlin.math.pow
import kotlin.random.Random

/**
 * Encapsulates reconnection backoff policy:
 * exponential backoff (2^attempt seconds), max 10 attempts, 20% jitter.
 */
class ReconnectPolicy {
    /**
     * Compute exponential backoff delay with jitter.
     * base = min(2^attempt * 1000ms, 30s), then add up to 20% jitter.
     *
     * @param attempt reconnection attempt number
     * @param random  source of jitter
     * @return delay in milliseconds including jitter
     */
    fun computeBackoffDelay(
        attempt: Int,
        random: Random,
    ): Long {
        // Attempt 0 gives 1000 ms and attempt 3 gives 8000 ms. Attempt 5 gives 32000 ms, which is
        // capped to 30000.
        val baseDelayMs = minOf(2.0.pow(attempt).toLong() * 1000L, 30_000L)
        // nextDouble is in [0, 1), so jitter is under 20% of base and the total stays below 36000
        // ms.
        val jitter = (baseDelayMs * 0.2 * random.nextDouble()).toLong()
        return baseDelayMs + jitter
    }

    /**
     * Returns true if reconnection should be abandoned (max 10 attempts).
     *
     * @param attempt the attempt number that would be made next
     * @return true if max attempts reached and reconnection should be abandoned
     */
    fun shouldGiveUp(attempt: Int): Boolean = attempt >= 10
}
