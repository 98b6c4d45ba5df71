package com.obdato.functional.authentication.domain.util

import com.obdato.functional.authentication.domain.model.RetryConfig
import java.io.IOException
import kotlin.math.pow
import kotlinx.coroutines.delay

/**
 * Retries a suspending block with exponential backoff.
 *
 * On each retry:
 * - Calculates delay using: initialDelay * (multiplier ^ attempt)
 * - Notifies listener if provided
 *
 * Returns the first successful result, or the failure when the error is not
 * retryable or max attempts are reached.
 */
suspend fun <T> retryWithExponentialBackoff(
  config: RetryConfig,
  onRetry: ((attempt: Int, exception: Throwable?) -> Unit)? = null,
  block: suspend () -> Result<T>
): Result<T> {
  repeat(config.maxAttempts) { attempt ->
    val result = block()
    if (result.isSuccess) return result

    val exception = result.exceptionOrNull()
    val isLastAttempt = attempt == config.maxAttempts - 1
    // Only IOException failures are retried, and never after the final attempt.
    val shouldRetry = exception != null && isRetryable(exception) && !isLastAttempt
    if (!shouldRetry) return result

    onRetry?.invoke(attempt + 1, exception)

    // With a 100 ms initial delay and multiplier 2, the waits after attempts 0, 1 and 2 are 100,
    // 200 and 400 ms.
    val backoffDelay = backoffDelay(attempt, config)
    delay(backoffDelay)
  }

  // This line is reached only when maxAttempts is zero or less, because the final attempt always
  // returns.
  return Result.failure(IllegalStateException("Retry logic failed unexpectedly"))
}

private fun backoffDelay(attempt: Int, config: RetryConfig): Long =
  (config.initialDelayMs * config.multiplier.pow(attempt.toDouble())).toLong()

private fun isRetryable(throwable: Throwable): Boolean = throwable is IOException
