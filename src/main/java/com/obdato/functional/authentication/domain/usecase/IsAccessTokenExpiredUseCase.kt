package com.obdato.functional.authentication.domain.usecase

/**
 * Use case interface for determining whether the **current access token is expired**.
 *
 * ## Usage
 * ```kotlin
 * isAccessTokenExpiredUseCase.invoke().onSuccess { isExpired ->
 *     if (isExpired) {
 *         // Trigger token refresh before making network calls
 *     } else {
 *         // Continue using current access token
 *     }
 * }.onFailure { error ->
 *     // Handle unexpected error during expiration check
 * }
 * ```
 */
interface IsAccessTokenExpiredUseCase {
    /**
     * Checks whether the current stored access token is expired.
     *
     * @return `Result.success(Boolean)` where `true` means the token is expired
     * or `Result.failure(Throwable)` if an error occurs.
     */
    suspend operator fun invoke(): Result<Boolean>
}
