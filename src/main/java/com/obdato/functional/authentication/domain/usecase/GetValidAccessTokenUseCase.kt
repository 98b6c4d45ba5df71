package com.obdato.functional.authentication.domain.usecase

/**
 * Use case interface for retrieving the currently stored access token **after validation**.
 *
 * Returns a valid access token string only when one exists **and** is not expired; otherwise returns `null`.
 *
 * Unlike [GetAccessTokenUseCase], this use case **enforces validity checks**.
 *
 * ## Usage
 * ```kotlin
 * val tokenResult = getValidAccessTokenUseCase.getValidAccessToken()
 * tokenResult.onSuccess { token ->
 *     if (token != null) {
 *         // Attach token as Bearer header for network calls
 *     } else {
 *         // Trigger refresh or re-authentication flow
 *     }
 * }.onFailure { error ->
 *     // Handle unexpected error during token validation
 * }
 * ```
 */
interface GetValidAccessTokenUseCase {
    /**
     * Retrieves a valid access token if available and not expired.
     *
     * @return `Result.success(String)` with a token when valid, or `Result.failure(Throwable)` if an error occurs.
     */
    suspend fun getValidAccessToken(): Result<String>
}
