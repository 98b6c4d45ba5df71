package com.obdato.functional.authentication.domain.usecase

/**
 * Use case interface for determining whether the **current access token is expired**.
 *
 * ## Usage
 * ```kotlin
 * if (isAccessTokenExpiredUseCase()) {
 *     // Trigger token refresh before making network calls
 * } else {
 *     // Continue using current access token
 * }
 * ```
 */
interface IsAccessTokenExpiredUseCase {
    /**
     * Checks whether the current stored access token is expired.
     *
     * @return `true` when the token is expired or none is stored.
     */
    suspend operator fun invoke(): Boolean
}
